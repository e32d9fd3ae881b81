/*
 * Runs the backend response and request entities through a Moshi instance built with no adapters
 * registered. The cases cover several rules: unknown keys are skipped, optional fields come back
 * null, and a missing or null required field or list is refused with the field named in the
 * message. They also check that the user entry is read from the data key, and that a request is
 * written in a fixed key order and reads back equal.
 */
package ru.lannera.trainer.fit.backend.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import org.junit.Test;

/**
 * The backend calls go through a default Moshi (Retrofit's MoshiConverterFactory.create()), which
 * picks the generated *JsonAdapter classes by the @JsonClass annotation.
 */
public class BackendEntityJsonAdaptersTest {
    private final Moshi moshi = new Moshi.Builder().build();

    @Test
    public void readsLeaderboardResponse() throws Exception {
        // The "extra" key has no field and is skipped; the first row has no avatarUrl, and the
        // second has avatarUrl null and no name.
        TrainingLeaderboardResponseEntity response = moshi.adapter(TrainingLeaderboardResponseEntity.class).fromJson(
                "{\"success\":true,\"extra\":{\"x\":[1]},\"data\":["
                        + "{\"email\":\"a@b.c\",\"app\":\"abs\",\"finished\":12,\"name\":\"Ann\"},"
                        + "{\"avatarUrl\":null,\"email\":\"d@e.f\",\"app\":\"abs\",\"finished\":3}]}");

        assertTrue(response.getSuccess());
        // The constructor takes avatar, email, app, name and finished in that order, so both
        // missing avatars and the missing name come out null.
        assertEquals(new TrainingLeaderboardEntity(null, "a@b.c", "abs", "Ann", 12), response.getData().get(0));
        assertEquals(new TrainingLeaderboardEntity(null, "d@e.f", "abs", null, 3), response.getData().get(1));
    }

    @Test
    public void rowWithoutRequiredFieldFailsTheResponse() throws Exception {
        try {
            // One row without finished fails the whole response, not just that row.
            moshi.adapter(TrainingLeaderboardResponseEntity.class).fromJson(
                    "{\"success\":true,\"data\":[{\"email\":\"a@b.c\",\"app\":\"abs\"}]}");
            fail("missing finished must be refused");
        } catch (JsonDataException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("finished"));
        }
        try {
            // A null data list is refused rather than read as empty.
            moshi.adapter(TrainingLeaderboardResponseEntity.class).fromJson("{\"success\":true,\"data\":null}");
            fail("null data must be refused");
        } catch (JsonDataException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("data"));
        }
    }

    @Test
    public void readsUserPositionFromDataKey() throws Exception {
        UserPositionLeaderboardResponseEntity response = moshi.adapter(UserPositionLeaderboardResponseEntity.class).fromJson(
                "{\"success\":true,\"data\":{\"email\":\"a@b.c\",\"app\":\"abs\",\"finished\":4,\"position\":7}}");
        // The user is read from the "data" key, and position 7 follows finished in the
        // constructor.
        assertEquals(new TrainingUserLeaderboardEntity(null, "a@b.c", "abs", null, 4, 7), response.getUser());

        // With success false and no data, the user is null, so this field is optional unlike the
        // leaderboard data.
        assertNull(moshi.adapter(UserPositionLeaderboardResponseEntity.class).fromJson("{\"success\":false}").getUser());
    }

    @Test
    public void writesCompletedTrainingAndReadsItBack() throws Exception {
        AddCompletedTrainingEntity entity = new AddCompletedTrainingEntity(1, 2, 3, "a@b.c", "abs");
        String json = moshi.adapter(AddCompletedTrainingEntity.class).toJson(entity);

        // Keys are written in the order training, level, day, email, app, with no extra fields.
        assertEquals("{\"training\":1,\"level\":2,\"day\":3,\"email\":\"a@b.c\",\"app\":\"abs\"}", json);
        assertEquals(entity, moshi.adapter(AddCompletedTrainingEntity.class).fromJson(json));
        try {
            // A null email is refused when reading, and the message names the field.
            moshi.adapter(AddCompletedTrainingEntity.class).fromJson("{\"training\":1,\"level\":2,\"day\":3,\"email\":null,\"app\":\"abs\"}");
            fail("null email must be refused");
        } catch (JsonDataException expected) {
            assertTrue(expected.getMessage(), expected.getMessage().contains("email"));
        }
    }
}
