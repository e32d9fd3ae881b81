package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * Tries each ImageHeaderParser in list order and returns the first real answer. Orientation uses
 * -1 and type uses UNKNOWN as "no answer". After every attempt the source goes back to its start,
 * so the next parser reads the same bytes.
 */
public abstract class a_2 {

  /**
   * One orientation attempt; -1 hands over to the next parser.
   */
  private interface g_2 {
    int a(ImageHeaderParser imageHeaderParser) throws IOException;
  }

  /**
   * One type attempt; UNKNOWN hands over to the next parser.
   */
  private interface h_2 {
    ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException;
  }

  /**
   * Returns the orientation reported by the first parser that reports one, or -1 if no parser
   * reports an orientation.
   *
   * @param handlers A list of {@link ImageHeaderParser}s that will be processed in order until
   *     one of them reports an orientation.
   * @param parcelFileDescriptorRewinder Rewound before and after each parser reads from it.
   * @param byteArrayPool The pool handed to the buffered stream and to the parsers.
   */
  public static int a(
      List<ImageHeaderParser> handlers,
      final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder,
      final ArrayPool byteArrayPool)
      throws IOException {
    return d(
        handlers,
        new g_2() {
          @Override
          public int a(ImageHeaderParser parser) throws IOException {
            // Stays null if opening the stream throws, so finally skips release.
            RecyclableBufferedInputStream is = null;
            try {
              is = new RecyclableBufferedInputStream(
                  new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()),
                  byteArrayPool);
              // A fresh stream is built per parser from the rewound descriptor, because a file
              // stream cannot be reset.
              return parser.getOrientation(is, byteArrayPool);
            } finally {
              if (is != null) {
                is.release();
              }
              // Rewinds again even if the parser threw, so the next parser or the caller starts at
              // offset 0.
              parcelFileDescriptorRewinder.rewindAndGet();
            }
          }
        });
  }

  /**
   * Returns the orientation reported by the first parser that reports one, or -1 if no parser
   * reports an orientation or the stream is null.
   *
   * @param handlers A list of {@link ImageHeaderParser}s that will be processed in order until
   *     one of them reports an orientation.
   * @param is An InputStream that can be used to read the image orientation, wrapped by a
   *     {@link RecyclableBufferedInputStream} if it does not support mark.
   * @param byteArrayPool The pool handed to the buffered stream and to the parsers.
   */
  public static int b(
      List<ImageHeaderParser> handlers, InputStream is, final ArrayPool byteArrayPool)
      throws IOException {
    if (is == null) {
      return -1;
    }
    // mark/reset is what returns the stream to its start between parsers, so streams without it
    // are buffered.
    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }
    final InputStream finalIs = is;
    // The mark holds for 5242880 bytes (5 * 1024 * 1024). A parser reading past that may make
    // reset throw.
    finalIs.mark(5242880);
    return d(
        handlers,
        new g_2() {
          @Override
          public int a(ImageHeaderParser parser) throws IOException {
            try {
              return parser.getOrientation(finalIs, byteArrayPool);
            } finally {
              // Resets even after an exception; an exception from reset replaces the parser's.
              finalIs.reset();
            }
          }
        });
  }

  /** Returns the orientation for the given {@link ByteBuffer}, or -1 if it is null or unknown. */
  public static int c(
      List<ImageHeaderParser> handlers, final ByteBuffer buffer, final ArrayPool byteArrayPool)
      throws IOException {
    if (buffer == null) {
      return -1;
    }
    return d(
        handlers,
        new g_2() {
          @Override
          public int a(ImageHeaderParser parser) throws IOException {
            try {
              return parser.getOrientation(buffer, byteArrayPool);
            } finally {
              // Rewinds on every exit so no parser starts at another's read position.
              com.bumptech.glide.util.ByteBufferUtil.rewind(buffer);
            }
          }
        });
  }

  /** Returns the first orientation, or -1 if none of the parsers can parse an orientation. */
  private static int d(List<ImageHeaderParser> handlers, g_2 callback)
      throws IOException {
    // An empty list gives -1 without reading the source. A parser exception ends the loop, and
    // later parsers are not tried.
    for (int i = 0, size = handlers.size(); i < size; i++) {
      ImageHeaderParser parser = handlers.get(i);
      int result = callback.a(parser);
      // Because -1 means "no answer", no parser can report -1 as a real orientation.
      if (result != -1) {
        return result;
      }
    }

    return -1;
  }

  /**
   * Returns the type of image data contained in the file, or {@link
   * ImageHeaderParser.ImageType#UNKNOWN} if the data is not of a known type or the type cannot be determined.
   *
   * @param handlers A list of {@link ImageHeaderParser}s that will be used to attempt to obtain
   *     the type.
   * @param parcelFileDescriptorRewinder Rewound before and after each parser reads from it.
   * @param byteArrayPool The pool handed to the buffered stream.
   */
  public static ImageHeaderParser.ImageType e(
      List<ImageHeaderParser> handlers,
      final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder,
      final ArrayPool byteArrayPool)
      throws IOException {
    return h(
        handlers,
        new h_2() {
          @Override
          public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
            RecyclableBufferedInputStream is = null;
            try {
              is = new RecyclableBufferedInputStream(
                  new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()),
                  byteArrayPool);
              return parser.getType(is);
            } finally {
              if (is != null) {
                is.release();
              }
              parcelFileDescriptorRewinder.rewindAndGet();
            }
          }
        });
  }

  /**
   * Returns the type of image data contained in the stream, or {@link
   * ImageHeaderParser.ImageType#UNKNOWN} if the stream is null, the data is not of a known type
   * or the type cannot be determined.
   *
   * @param handlers A list of {@link ImageHeaderParser}s that will be used to attempt to obtain
   *     the type.
   * @param is An {@link InputStream} that will be used to read the image data; it is reset
   *     after each parser.
   * @param byteArrayPool The pool handed to the buffered stream.
   */
  public static ImageHeaderParser.ImageType f(
      List<ImageHeaderParser> handlers, InputStream is, final ArrayPool byteArrayPool)
      throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }
    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }
    final InputStream finalIs = is;
    // Same 5 MiB mark limit as the orientation path.
    finalIs.mark(5242880);
    return h(
        handlers,
        new h_2() {
          @Override
          public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
            try {
              return parser.getType(finalIs);
            } finally {
              finalIs.reset();
            }
          }
        });
  }

  /**
   * Returns the type of image data contained in the buffer, or {@link
   * ImageHeaderParser.ImageType#UNKNOWN} if the buffer is null, the data is not of a known type
   * or the type cannot be determined.
   *
   * @param handlers A list of {@link ImageHeaderParser}s that will be used to attempt to obtain
   *     the type.
   * @param byteBuffer A {@link ByteBuffer} containing the image header bytes.
   */
  public static ImageHeaderParser.ImageType g(
      List<ImageHeaderParser> handlers, final ByteBuffer byteBuffer) throws IOException {
    if (byteBuffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }
    return h(
        handlers,
        new h_2() {
          @Override
          public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
            try {
              return parser.getType(byteBuffer);
            } finally {
              com.bumptech.glide.util.ByteBufferUtil.rewind(byteBuffer);
            }
          }
        });
  }

  private static ImageHeaderParser.ImageType h(
      List<ImageHeaderParser> handlers, h_2 callback) throws IOException {
    // An empty list gives UNKNOWN; an exception stops the loop as in d.
    for (int i = 0, size = handlers.size(); i < size; i++) {
      ImageHeaderParser parser = handlers.get(i);
      ImageHeaderParser.ImageType type = callback.a(parser);
      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }

    return ImageHeaderParser.ImageType.UNKNOWN;
  }
}
