/*
 * Converts a ProgramType to its string value and parses JSON text into a RepeatsDto through Moshi.
 * Both methods return null for null input.
 */
package app.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import ru.lannera.trainer.fit.db.captug.entities.ProgramType;
import ru.lannera.trainer.fit.db.captug.entities.RepeatsDto;

public final class RepeatsConverter {
    private final Moshi moshi = new Moshi.Builder().build();
    /**
     * Built once per converter from its own Moshi instance and reused by every parseRepeats call.
     */
    private final JsonAdapter repeatsAdapter = moshi.adapter(RepeatsDto.class);

    public final String toStringValue(ProgramType objectOrNull) {
        String valueOf;
        if (objectOrNull != null) {
            valueOf = objectOrNull.getValue();
        } else {
            valueOf = null;
        }
        return valueOf;
    }

    public final RepeatsDto parseRepeats(String json) throws IOException {
        RepeatsDto repeatsDto;
        if (json != null) {
            // Malformed JSON makes the Moshi adapter throw here.
            repeatsDto = (RepeatsDto)repeatsAdapter.fromJson(json);
        } else {
            repeatsDto = null;
        }
        return repeatsDto;
    }
}
