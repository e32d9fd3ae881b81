/*
 * Describes the user record sent as JSON; Moshi's generated adapter maps the camelCase properties
 * to the snake_case or renamed keys given by @Json.
 */
package ru.lannera.trainer.fit.backend.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only email and app are required, and every other field defaults to null, so callers fill in only
 * what they know.
 */
@JsonClass(generateAdapter = true)
data class CreateUserEntity(
    val email: String,
    val app: String,
    val name: String? = null,
    @Json(name = "avatarUrl")
    val avatar: String? = null,
    val lang: String? = null,
    @Json(name = "is_subscribed")
    val isSubscribed: Boolean? = null,
    @Json(name = "fcm_token")
    val fcmToken: String? = null,
    val country: String? = null,
    val weight: Float? = null,
    @Json(name = "target_weight")
    val targetWeight: Float? = null,
    val age: Int? = null,
    @Json(name = "login_provider")
    val loginProvider: String? = null,
    @Json(name = "training_level")
    val trainingLevel: Int? = null,
    val height: Float? = null,
    val surname: String? = null
)
