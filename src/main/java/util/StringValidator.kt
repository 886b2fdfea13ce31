package util

object StringValidator {

    private val AMOUNT = Regex("WON (\\S+)")

    /**
     * True when every character is printable ASCII other than a space (letters, digits and
     * symbols). An empty string passes; PasswordManager checks length and emptiness itself.
     */
    @JvmStatic
    fun isValid(text: String): Boolean = text.all { it in '!'..'~' }

    /**
     * The amounts that follow each "WON " in a history header, in order. For
     * "MAY 3 - WON 1,200 [Chip Icon] | WON 5 [Token Icon]" this gives ["1,200", "5"].
     */
    @JvmStatic
    fun extractAmounts(text: CharSequence): List<String> =
        AMOUNT.findAll(text).map { it.groupValues[1] }.toList()
}
