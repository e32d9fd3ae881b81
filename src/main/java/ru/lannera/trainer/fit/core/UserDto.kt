/*
 * Holds a user's identity; only avatarUrl can change after creation.
 */
package ru.lannera.trainer.fit.core

data class UserDto(
    val email: String,
    val displayName: String,
    var avatarUrl: String?,
    val loginProvider: String,
)
