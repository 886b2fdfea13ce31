/*
 * Holds fixed theme color strings in a single instance, created eagerly by the companion because
 * the constructor is private; getColors returns the companion's color map, which may be null.
 */
package ui.theme

class ThemeColors private constructor() {
    private var accentColor: String
    private var primaryColor: String
    private var primaryDarkColor: String
    private var placeholderColor: String

    companion object {
        private val instance = ThemeColors()
        private var colorMap: Map<String, String>? = null

        fun getColors(): Map<String, String>? {
            return colorMap
        }
    }

    init {
        this.primaryColor = "#2196F3"
        this.primaryDarkColor = "#1976D2"
        this.accentColor = "#FF9800"
        this.placeholderColor = ""
    }
}
