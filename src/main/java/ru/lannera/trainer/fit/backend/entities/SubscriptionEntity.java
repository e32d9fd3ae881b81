/*
 * Immutable value describing a subscription: a required purchase token plus four optional
 * identifiers. The @Json annotations on the constructor and copy parameters bind those values to
 * the JSON keys purchase_token, device_id, user_id, appsflyer_id and advertising_id. Equality,
 * hashing and toString all cover the five fields.
 */
package ru.lannera.trainer.fit.backend.entities;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class SubscriptionEntity {
    private final String advertisingId;
    private final String appsFlyerId;
    private final String deviceId;
    private final String purchaseToken;
    private final String userId;

    public SubscriptionEntity(@Json(name = "purchase_token") String purchaseToken, @Json(name = "device_id") String deviceId, @Json(name = "user_id") String userId, @Json(name = "appsflyer_id") String appsFlyerId, @Json(name = "advertising_id") String advertisingId) {
        // Only purchaseToken is checked, and passing null throws; the four identifiers may be
        // null.
        Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
        this.purchaseToken = purchaseToken;
        this.deviceId = deviceId;
        this.userId = userId;
        this.appsFlyerId = appsFlyerId;
        this.advertisingId = advertisingId;
    }

    public final String getAdvertisingId() {
        return this.advertisingId;
    }

    public final String getAppsFlyerId() {
        return this.appsFlyerId;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final String getPurchaseToken() {
        return this.purchaseToken;
    }

    public final String getUserId() {
        return this.userId;
    }

    /**
     * Builds a new instance from exactly the given values. There are no defaults, so every
     * argument must be passed, and purchaseToken is null-checked here and again by the
     * constructor.
     */
    public final SubscriptionEntity copy(@Json(name = "purchase_token") String purchaseToken, @Json(name = "device_id") String deviceId, @Json(name = "user_id") String userId, @Json(name = "appsflyer_id") String appsFlyerId, @Json(name = "advertising_id") String advertisingId) {
        Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
        return new SubscriptionEntity(purchaseToken, deviceId, userId, appsFlyerId, advertisingId);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubscriptionEntity)) {
            return false;
        }
        SubscriptionEntity subscriptionEntity = (SubscriptionEntity) obj;
        // Fields are compared with Intrinsics.areEqual, which counts two nulls as equal.
        if (!Intrinsics.areEqual(this.purchaseToken, subscriptionEntity.purchaseToken) || !Intrinsics.areEqual(this.deviceId, subscriptionEntity.deviceId) || !Intrinsics.areEqual(this.userId, subscriptionEntity.userId) || !Intrinsics.areEqual(this.appsFlyerId, subscriptionEntity.appsFlyerId) || !Intrinsics.areEqual(this.advertisingId, subscriptionEntity.advertisingId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // purchaseToken needs no null guard because the constructor rejects null. Each following
        // field adds its hash (0 when null) and multiplies by 31, except the last, which is only
        // added. Example: token "a" (hash 97) with all ids null gives 3007, 93217, 2889727,
        // 89581537, then + 0 = 89581537.
        int hash = this.purchaseToken.hashCode() * 31;
        String deviceId = this.deviceId;
        int advertisingIdHash = 0;
        int hash2 = (hash + (deviceId == null ? 0 : deviceId.hashCode())) * 31;
        String userId = this.userId;
        int hash3 = (hash2 + (userId == null ? 0 : userId.hashCode())) * 31;
        String appsFlyerId = this.appsFlyerId;
        int hash4 = (hash3 + (appsFlyerId == null ? 0 : appsFlyerId.hashCode())) * 31;
        String advertisingId = this.advertisingId;
        if (advertisingId != null) {
            advertisingIdHash = advertisingId.hashCode();
        }
        return hash4 + advertisingIdHash;
    }

    public String toString() {
        String purchaseToken = this.purchaseToken;
        String deviceId = this.deviceId;
        String userId = this.userId;
        String appsFlyerId = this.appsFlyerId;
        String advertisingId = this.advertisingId;
        // Fields are printed in constructor parameter order, not their declaration order.
        return "SubscriptionEntity(purchaseToken=" + purchaseToken + ", deviceId=" + deviceId + ", userId=" + userId + ", appsFlyerId=" + appsFlyerId + ", advertisingId=" + advertisingId + ")";
    }
}
