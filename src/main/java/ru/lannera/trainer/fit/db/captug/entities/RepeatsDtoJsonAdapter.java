/*
 * Converts RepeatsDto to and from a JSON object with the keys from, repeatType, sets and to. The
 * constructor obtains one Integer adapter from Moshi, shared by the three int fields, and one
 * RepeatsType adapter. toJson always writes all four keys in a fixed order. fromJson collects
 * whatever keys appear, requires from and repeatType, and lets sets and to fall back to the
 * constructor's defaults by passing a bitmask to a reflectively found constructor that is cached
 * after the first decode.
 */
package ru.lannera.trainer.fit.db.captug.entities;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;

import kotlin.collections.SetsKt;

public final class RepeatsDtoJsonAdapter extends JsonAdapter<RepeatsDto> {
  /**
   * The position of each name here is the case number selectName returns in fromJson, so
   * reordering these names means renumbering the switch.
   */
  private final Options options;

  private final JsonAdapter<Integer> intAdapter;

  private final JsonAdapter<RepeatsType> repeatsTypeAdapter;

  /**
   * Looked up on the first decode and then reused; volatile so a constructor stored by one thread
   * is visible to others, and two threads racing may each look it up and store an equivalent
   * value.
   */
  private volatile Constructor<RepeatsDto> constructorRef;

  public RepeatsDtoJsonAdapter(Moshi moshi) {
    super();
    Options options = Options.of("from", "repeatType", "sets", "to");
    this.options = options;
    JsonAdapter<Integer> intAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "from");
    this.intAdapter = intAdapter;
    JsonAdapter<RepeatsType> repeatsTypeAdapter = moshi.adapter(RepeatsType.class, SetsKt.emptySet(), "repeatType");
    this.repeatsTypeAdapter = repeatsTypeAdapter;
  }

  @Override
  public void toJson(JsonWriter writer, RepeatsDto value) throws IOException {
    if (value == null) {
      throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
    }
    writer.beginObject();
    writer.name("from");
    // The getters return primitive ints, which are boxed to fit the shared Integer adapter.
    this.intAdapter.toJson(writer, Integer.valueOf(value.getFrom()));
    writer.name("repeatType");
    this.repeatsTypeAdapter.toJson(writer, value.getRepeatType());
    writer.name("sets");
    this.intAdapter.toJson(writer, Integer.valueOf(value.getSets()));
    writer.name("to");
    this.intAdapter.toJson(writer, Integer.valueOf(value.getTo()));
    writer.endObject();
  }

  @Override
  public RepeatsDto fromJson(JsonReader reader) {
    try {
      Integer to = 0;
      reader.beginObject();
      Integer from = null;
      RepeatsType repeatType = null;
      Integer sets = 0;
      // All bits start set; clearing a bit marks that argument as present in the JSON. Bit 2
      // (value 4) belongs to sets and bit 3 (value 8) to to, e.g. JSON with sets but no to leaves
      // 0xfffffffb, so the 0 placed in the to slot is not used.
      int mask0 = -1;
      while (reader.hasNext()) {
        // A case of -1 means a key that is not in options; it is skipped with its value, so extra
        // keys in the input are tolerated.
        switch (reader.selectName(this.options)) {
          case -1:
            // Unknown name, skip it.
            reader.skipName();
            reader.skipValue();
            break;
          case 0:
            from = this.intAdapter.fromJson(reader);
            // An explicit JSON null is rejected at once with unexpectedNull, which differs from a
            // key that is absent altogether, reported after the loop.
            if (from == null) {
              JsonDataException exception = Util.unexpectedNull("from", "from", reader);
              throw exception;
            }
            break;
          case 1:
            repeatType = this.repeatsTypeAdapter.fromJson(reader);
            if (repeatType == null) {
              JsonDataException exception = Util.unexpectedNull("repeatType", "repeatType", reader);
              throw exception;
            }
            break;
          case 2:
            sets = this.intAdapter.fromJson(reader);
            if (sets == null) {
              JsonDataException exception = Util.unexpectedNull("sets", "sets", reader);
              throw exception;
            }
            mask0 &= 0xfffffffb;
            break;
          case 3:
            to = this.intAdapter.fromJson(reader);
            if (to == null) {
              JsonDataException exception = Util.unexpectedNull("to", "to", reader);
              throw exception;
            }
            mask0 &= 0xfffffff7;
            break;
        }
      }
      reader.endObject();
      // The volatile field is read once into a local so the check and the later use see the same
      // reference.
      Constructor<RepeatsDto> localConstructor = this.constructorRef;
      if (localConstructor == null) {
        Class<RepeatsDto> type = RepeatsDto.class;
        // Parameter order is from, repeatType, sets, to, then the int mask and the marker,
        // matching the six slots filled below.
        localConstructor = type.getDeclaredConstructor(Integer.TYPE, RepeatsType.class,
            Integer.TYPE, Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
        this.constructorRef = localConstructor;
      }
      Object[] arrayOfObject = new Object[6];
      // Required keys can only be checked for absence once the whole object has been read, so
      // these checks come after endObject.
      if (from == null) {
        JsonDataException exception = Util.missingProperty("from", "from", reader);
        throw exception;
      }
      arrayOfObject[0] = from.intValue();
      if (repeatType == null) {
        JsonDataException exception = Util.missingProperty("repeatType", "repeatType", reader);
        throw exception;
      }
      arrayOfObject[1] = repeatType;
      arrayOfObject[2] = sets;
      arrayOfObject[3] = to;
      arrayOfObject[4] = mask0;
      // The marker slot is passed as null; only its type is needed to select this constructor.
      arrayOfObject[5] = null;
      RepeatsDto result = localConstructor.newInstance(arrayOfObject);
      return result;
    } catch (Throwable thrown) {
      // Failures from the reader or from reflection propagate unwrapped, even though fromJson
      // declares no checked exceptions.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder(32);
    builder.append("GeneratedJsonAdapter(");
    builder.append("RepeatsDto");
    builder.append(')');
    String stringBuilder = builder.toString();
    return stringBuilder;
  }

  // Rethrows any exception, checked ones included, without wrapping it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
