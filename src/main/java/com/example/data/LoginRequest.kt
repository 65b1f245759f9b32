package com.example.data

/**
 * Body of the SMS login: the phone and the code the server sent to it.
 */
class LoginRequest(
    val phone: String,
    val code: String,
)
