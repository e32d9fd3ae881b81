package app.core

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import c4.h_2
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.a_2
import org.json.JSONObject
import ru.lannera.trainer.fit.core.UserDto
import wa.b_2
import x6.Task
import xa.r_2
import xa.s_2

class UserRepository(
    private val context: Context,
    private val topFitRepository: AppConfigProvider
) {
    private val disposables = ya.b_2()
    private val signedInSubject = ub.a_2.H(false)
    private var signedInAvatarUrl: String? = null
    private var email: String? = null
    private var displayName: String? = null
    private val prefs: SharedPreferences
    private val webClientId: String
        get() = readWebClientId()

    init {
        val gso = GoogleSignInOptions.a_2(GoogleSignInOptions.D)
            .d(readWebClientId())
            .b()
            .a()

        val client = a_2.a(context, gso)
        val signInTask = client.h()
        signInTask.d { task -> onGoogleSignInResult(task) }

        prefs = context.getSharedPreferences("_pref_user", Context.MODE_PRIVATE)
    }

    /**
     * Passes true to signedInSubject whatever the task outcome, so observeUser proceeds even when
     * silent Google sign-in fails.
     */
    private fun onGoogleSignInResult(task: Task<*>) {
        signedInSubject.f(true)
    }

    private fun handleFacebookToken(token: AccessToken, useStoredAvatar: Boolean, emitter: s_2<UserDto>) {
        requestFacebookProfile(token, useStoredAvatar, emitter)
    }

    // Signs out once an account email is available; fails the emitter when there is none
    private fun emitSignedInUser(emitter: s_2<UserDto>) {
        val bag = disposables
        val subscription = observeEmail()
            .k(b_2.c())
            .p(b_2.c())
            .n(
                { signOut() },
                { if (!emitter.d()) emitter.c(IllegalStateException("Has no accounts")) }
            )
        qb.a_2.a(bag, subscription)
    }

    private fun requestFacebookProfile(token: AccessToken, useStoredAvatar: Boolean, emitter: s_2<UserDto>) {
        // The fields list limits the Graph response to what onFacebookProfile reads;
        // picture.height(480) asks for a 480-pixel-high avatar.
        val request = GraphRequest.t.w(token) { profile, response ->
            onFacebookProfile(useStoredAvatar, emitter, profile, response)
        }

        val params = Bundle()
        params.putString("fields", "id,name,email,picture.height(480)")
        request.E(params)
        request.j()
    }

    private fun onFacebookProfile(
        useStoredAvatar: Boolean,
        emitter: s_2<UserDto>,
        profile: JSONObject?,
        response: h_2?
    ) {
        // Email and name are required. The picture URL is optional and stays null when picture,
        // data or url is absent.
        if (profile != null && profile.has("email") && profile.has("name")) {
            val emailValue = profile.getString("email")
            val rawName = profile.getString("name")
            val pictureValue = if (profile.has("picture")) {
                val picture = profile.getJSONObject("picture")
                if (picture.has("data")) {
                    val data = picture.getJSONObject("data")
                    if (data.has("url")) data.getString("url") else null
                } else null
            } else null

            val dto = UserDto(emailValue, rawName, pictureValue, "facebook")
            // With useStoredAvatar, an avatar already saved under :pref:user:url replaces the
            // profile picture. Otherwise the new picture is saved only when non-null.
            if (useStoredAvatar) {
                if (prefs.contains(":pref:user:url")) {
                    val storedAvatar = prefs.getString(":pref:user:url", "") ?: ""
                    signedInAvatarUrl = storedAvatar
                    dto.avatarUrl = storedAvatar
                } else {
                    signedInAvatarUrl = dto.avatarUrl ?: ""
                    if (dto.avatarUrl != null) prefs.edit().putString(":pref:user:url", dto.avatarUrl).apply()
                }
            }

            // Email and name are saved on every success. The avatar is not, so observeUser's cache
            // check can still fail and repeat the lookup.
            prefs.edit().putString(":pref:email", dto.email).putString(":pref:user:name", dto.displayName).apply()
            email = dto.email
            displayName = dto.displayName
            emitter.onSuccess(dto)
        } else {
            if (!emitter.d()) emitter.c(IllegalAccessError("Facebook doesn't have access"))
        }
    }

    private fun readWebClientId(): String {
        // Looks the resource up by name at runtime. getIdentifier returns 0 when the resource is
        // absent, and getString(0) then throws Resources.NotFoundException.
        return context.getString(context.resources.getIdentifier("default_web_client_id", "string", context.packageName))
    }

    fun observeSignIn(): r_2<UserDto> {
        return r_2.b { emitter -> emitSignedInUser(emitter) }
    }

    fun signOut() {
        val bag = disposables
        val subscription = observeEmail()
            .k(b_2.c())
            .p(b_2.c())
            .c { _ ->
                val gso = GoogleSignInOptions.a_2(GoogleSignInOptions.D)
                    .d(webClientId)
                    .b()
                    .a()
                a_2.a(context, gso).g()
                // Clearing removes the avatar key as well, so the next observeUser cannot use the
                // cache.
                prefs.edit().clear().apply()
                // Set to an empty string, not null.
                email = ""
            }
            .n({ }, { })
        qb.a_2.a(bag, subscription)
    }

    fun observeDisplayName(): r_2<String> {
        return observeUser()
            .k(b_2.c())
            .p(b_2.c())
            .j { it.displayName }
            .l { r_2.i("") }
    }

    fun observeEmail(): r_2<String> {
        return observeUser()
            .k(b_2.c())
            .p(b_2.c())
            .j { user -> user.email }
    }

    // Waits for the silent Google sign-in to finish, then resolves the user from the cache, Google or Facebook
    fun observeUser(useStoredAvatar: Boolean = false): r_2<UserDto> {
        return signedInSubject.k { it }.z(1L).t().h { _ ->
            r_2.b { emitter ->
                if (prefs.contains(":pref:email") && prefs.contains(":pref:user:url") && prefs.contains(":pref:user:name")) {
                    val emailValue = prefs.getString(":pref:email", "") ?: ""
                    val nameValue = prefs.getString(":pref:user:name", "") ?: ""
                    val urlValue = prefs.getString(":pref:user:url", "") ?: ""
                    val source = if (a_2.b(context) == null) "facebook" else "google"
                    emitter.onSuccess(UserDto(emailValue, nameValue, urlValue, source))
                } else {
                    val account = a_2.b(context)
                    if (account != null) {
                        // A missing email or name becomes an empty string; a missing photo stays
                        // null.
                        val accountEmail = account.S() ?: ""
                        val accountName = account.K() ?: ""
                        val accountAvatar = account.H0()?.toString()
                        val dto = UserDto(accountEmail, accountName, accountAvatar, "google")
                        prefs.edit().putString(":pref:email", dto.email).putString(":pref:user:name", dto.displayName).apply()

                        // Same avatar rule as the Facebook path.
                        if (useStoredAvatar) {
                            if (prefs.contains(":pref:user:url")) {
                                signedInAvatarUrl = prefs.getString(":pref:user:url", "") ?: ""
                                dto.avatarUrl = signedInAvatarUrl
                            } else {
                                signedInAvatarUrl = dto.avatarUrl ?: ""
                                if (dto.avatarUrl != null) prefs.edit().putString(":pref:user:url", dto.avatarUrl).apply()
                            }
                        }

                        email = dto.email
                        displayName = dto.displayName
                        emitter.onSuccess(dto)
                    } else {
                        val facebookToken = AccessToken.H
                        if (facebookToken.e() != null) {
                            // When g() is false, the token goes through h(callback) before the
                            // profile request. A refresh error and a null refreshed token fail
                            // with the same message.
                            if (facebookToken.g()) {
                                handleFacebookToken(facebookToken.e(), useStoredAvatar, emitter)
                            } else {
                                val callback = object : AccessToken.a_2 {
                                    override fun a(error: FacebookException) {
                                        if (!emitter.d()) emitter.c(IllegalAccessError("Facebook refresh token failed"))
                                    }

                                    override fun b(accessToken: AccessToken?) {
                                        if (accessToken == null) {
                                            if (!emitter.d()) emitter.c(IllegalAccessError("Facebook refresh token failed"))
                                        } else {
                                            handleFacebookToken(accessToken, useStoredAvatar, emitter)
                                        }
                                    }
                                }
                                facebookToken.h(callback)
                            }
                        } else {
                            // Reached with no complete cache, no Google account and no Facebook
                            // token.
                            if (!emitter.d()) emitter.c(IllegalStateException("Has no logged in accounts"))
                        }
                    }
                }
            }
        }
    }
}
