package phone

/**
 * How the verification code reaches the phone: a text message or a call.
 */
enum class VerifyChannel {
    SMS,
    CALL
}
