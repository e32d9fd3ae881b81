/*
 * Resolves the current user's email, name and avatar from preferences, a Google account or a
 * Facebook profile, and exposes them as RxJava Singles. Construction starts a silent Google
 * sign-in whose completion sets signedInSubject to true, and observeUser waits for that before it
 * looks anywhere. A lookup tries the cached preference trio first, then the last Google account,
 * then the current Facebook token, and writes results back to preferences. signOut and
 * observeSignIn build on the same chain, and their subscriptions accumulate in disposables.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import com.facebook.GraphResponse
import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.tasks.Task
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject
import org.json.JSONObject
import ru.lannera.trainer.fit.core.UserDto

class UserRepository(
    private val context: Context,
    private val topFitRepository: AppConfigProvider
) {
    private val disposables = CompositeDisposable()
    /**
     * Gate for observeUser: it starts false and is set true once the silent sign-in completes.
     * Because it is a BehaviorSubject, later subscribers see the true at once.
     */
    private val signedInSubject = BehaviorSubject.createDefault(false)
    /**
     * Set to the chosen avatar URL when useStoredAvatar is true, or to an empty string if none was
     * found.
     */
    private var signedInAvatarUrl: String? = null
    private var email: String? = null
    private var displayName: String? = null
    private val prefs: SharedPreferences
    /**
     * Rereads the string resource on every access instead of caching it.
     */
    private val webClientId: String
        get() = readWebClientId()

    init {
        // The ID token request needs the web client ID resource, and readWebClientId throws if
        // that resource cannot be resolved.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(readWebClientId())
            .requestEmail()
            .build()

        val client = GoogleSignIn.getClient(context, gso)
        val signInTask = client.silentSignIn()
        signInTask.addOnCompleteListener { task -> onGoogleSignInResult(task) }

        // Preferences are assigned after the listener is registered. The listener only touches
        // signedInSubject, so it does not depend on prefs.
        prefs = context.getSharedPreferences("_pref_user", Context.MODE_PRIVATE)
    }

    private fun onGoogleSignInResult(task: Task<*>) {
        // Emits true whatever the task's outcome, so observeUser proceeds even when the silent
        // sign-in failed and relies on its own fallbacks.
        signedInSubject.onNext(true)
    }

    private fun handleFacebookToken(token: AccessToken, useStoredAvatar: Boolean, emitter: SingleEmitter<UserDto>) {
        requestFacebookProfile(token, useStoredAvatar, emitter)
    }

    // Signs out once the signed-in user is available and emits that user; fails the emitter when
    // there is none
    private fun emitSignedInUser(emitter: SingleEmitter<UserDto>) {
        val bag = disposables
        val subscription = observeUser()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { user ->
                    signOut()
                    // The user is emitted as it was read, while signOut clears preferences later,
                    // once its own lookup resolves.
                    if (!emitter.isDisposed()) emitter.onSuccess(user)
                },
                { if (!emitter.isDisposed()) emitter.onError(IllegalStateException("Has no accounts")) }
            )
        // Kept in the shared bag, so it is not cancelled when the caller disposes the returned
        // Single.
        bag += subscription
    }

    private fun requestFacebookProfile(token: AccessToken, useStoredAvatar: Boolean, emitter: SingleEmitter<UserDto>) {
        val request = GraphRequest.newMeRequest(token) { profile, response ->
            onFacebookProfile(useStoredAvatar, emitter, profile, response)
        }

        val params = Bundle()
        // Graph API field list. picture.height(480) requests the profile picture at 480 pixels
        // high, which is read back under picture.data.url.
        params.putString("fields", "id,name,email,picture.height(480)")
        request.parameters = params
        // Returns at once, and the emitter is completed later from the callback in
        // onFacebookProfile.
        request.executeAsync()
    }

    private fun onFacebookProfile(
        useStoredAvatar: Boolean,
        emitter: SingleEmitter<UserDto>,
        profile: JSONObject?,
        response: GraphResponse?
    ) {
        // Email and name are both required. A profile missing either one, or a null profile from a
        // failed request, fails the Single.
        if (profile != null && profile.has("email") && profile.has("name")) {
            val emailValue = profile.getString("email")
            val rawName = profile.getString("name")
            // The avatar is the nested picture.data.url, or null if any level is missing.
            val pictureValue = if (profile.has("picture")) {
                val picture = profile.getJSONObject("picture")
                if (picture.has("data")) {
                    val data = picture.getJSONObject("data")
                    if (data.has("url")) data.getString("url") else null
                } else null
            } else null

            val dto = UserDto(emailValue, rawName, pictureValue, "facebook")
            // A stored URL takes priority over the fresh one, and without one the fresh URL is
            // saved. Later lookups therefore keep the first avatar stored. When useStoredAvatar is
            // false nothing is saved here, so observeUser's cache path, which needs all three
            // keys, is not reached through this call alone.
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

            // Email and name are saved on every success, whatever the value of useStoredAvatar.
            prefs.edit().putString(":pref:email", dto.email).putString(":pref:user:name", dto.displayName).apply()
            email = dto.email
            displayName = dto.displayName
            emitter.onSuccess(dto)
        } else {
            if (!emitter.isDisposed()) emitter.onError(IllegalAccessError("Facebook doesn't have access"))
        }
    }

    private fun readWebClientId(): String {
        // Looks the resource up by name at runtime. getIdentifier returns 0 when the resource is
        // absent, and getString then throws Resources.NotFoundException.
        return context.getString(context.resources.getIdentifier("default_web_client_id", "string", context.packageName))
    }

    fun observeSignIn(): Single<UserDto> {
        // Each subscription runs emitSignedInUser afresh.
        return Single.create { emitter -> emitSignedInUser(emitter) }
    }

    fun signOut() {
        val bag = disposables
        // Nothing happens until a user resolves. If none does, the empty error handler swallows
        // the failure and no sign-out takes place.
        val subscription = observeEmail()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { _ ->
                val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(webClientId)
                    .requestEmail()
                    .build()
                // Both the Google session and every stored preference, including the cached
                // avatar, are cleared, so the next observeUser goes back to the account lookups.
                GoogleSignIn.getClient(context, gso).signOut()
                prefs.edit().clear().apply()
                email = ""
            }
            .subscribe({ }, { })
        bag += subscription
    }

    fun observeDisplayName(): Single<String> {
        return observeUser()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .map { it.displayName }
            .onErrorResumeNext { Single.just("") }
    }

    fun observeEmail(): Single<String> {
        // Unlike observeDisplayName, this passes errors on to the subscriber.
        return observeUser()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .map { user -> user.email }
    }

    // Waits for the silent Google sign-in to finish, then resolves the user from the cache, Google or Facebook
    fun observeUser(useStoredAvatar: Boolean = false): Single<UserDto> {
        // A subscription made before the silent sign-in completes waits for the first true. The
        // lookup then runs inside a new Single for each subscription.
        return signedInSubject.filter { it }.take(1L).singleOrError().flatMap { _ ->
            Single.create { emitter ->
                if (prefs.contains(":pref:email") && prefs.contains(":pref:user:url") && prefs.contains(":pref:user:name")) {
                    val emailValue = prefs.getString(":pref:email", "") ?: ""
                    val nameValue = prefs.getString(":pref:user:name", "") ?: ""
                    val urlValue = prefs.getString(":pref:user:url", "") ?: ""
                    // Cached data is labelled google only while a Google account is still signed
                    // in, and facebook otherwise.
                    val source = if (GoogleSignIn.getLastSignedInAccount(context) == null) "facebook" else "google"
                    emitter.onSuccess(UserDto(emailValue, nameValue, urlValue, source))
                } else {
                    val account = GoogleSignIn.getLastSignedInAccount(context)
                    if (account != null) {
                        val accountEmail = account.email ?: ""
                        val accountName = account.displayName ?: ""
                        val accountAvatar = account.photoUrl?.toString()
                        val dto = UserDto(accountEmail, accountName, accountAvatar, "google")
                        // Name and email are saved here, but the avatar is saved only under
                        // useStoredAvatar, by the same rule as in onFacebookProfile.
                        prefs.edit().putString(":pref:email", dto.email).putString(":pref:user:name", dto.displayName).apply()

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
                        val facebookToken = AccessToken.Companion
                        if (facebookToken.getCurrentAccessToken() != null) {
                            // When isCurrentAccessTokenActive() is false, the token is refreshed
                            // first, before the profile request. A refresh error and a null
                            // refreshed token fail with the same message.
                            if (facebookToken.isCurrentAccessTokenActive()) {
                                handleFacebookToken(facebookToken.getCurrentAccessToken()!!, useStoredAvatar, emitter)
                            } else {
                                val callback = object : AccessToken.AccessTokenRefreshCallback {
                                    override fun OnTokenRefreshFailed(error: FacebookException?) {
                                        if (!emitter.isDisposed()) emitter.onError(IllegalAccessError("Facebook refresh token failed"))
                                    }

                                    override fun OnTokenRefreshed(accessToken: AccessToken?) {
                                        if (accessToken == null) {
                                            if (!emitter.isDisposed()) emitter.onError(IllegalAccessError("Facebook refresh token failed"))
                                        } else {
                                            handleFacebookToken(accessToken, useStoredAvatar, emitter)
                                        }
                                    }
                                }
                                facebookToken.refreshCurrentAccessTokenAsync(callback)
                            }
                        } else {
                            // Reached when there is neither a Google account nor a Facebook token.
                            if (!emitter.isDisposed()) emitter.onError(IllegalStateException("Has no logged in accounts"))
                        }
                    }
                }
            }
        }
    }
}
