/*
 * Asks a list of image header parsers, in list order, for an image's type or EXIF orientation, and
 * returns the first definite answer; UNKNOWN or -1 means the next parser is tried. The public
 * methods take an InputStream, a ParcelFileDescriptorRewinder or, for type only, a ByteBuffer.
 * Each wraps its source in a reader that hands the source to one parser and then rewinds it, so
 * every parser starts at the beginning. getTypeInternal and getOrientationInternal hold the shared
 * loop over the parsers.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public abstract class ImageHeaderParserUtils {

    /**
     * Adapts one source to one parser call. An implementation must leave the source rewound so
     * that the next parser in the list reads from the start.
     */
    private interface OrientationReader {
        int getOrientationAndRewind(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    private interface TypeReader {
        ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * A null stream gives -1 without asking any parser. A stream that cannot mark is wrapped in a
     * buffered stream that draws its buffers from bytePool, so that reset becomes possible.
     */
    public static int getOrientation(List list, final InputStream inputStream, final ArrayPool bytePool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        InputStream wrappedStream = inputStream.markSupported() ? inputStream : new RecyclableBufferedInputStream(inputStream, bytePool);
        // 5 MB read limit so every parser can reset to the start
        wrappedStream.mark(5242880);
        return getOrientationInternal(list, new OrientationReader() {
            @Override
            public int getOrientationAndRewind(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(wrappedStream, bytePool);
                } finally {
                    // The reset is in finally, so a parser that throws still puts the stream back
                    // at the mark. The exception still propagates, and no later parser is tried.
                    wrappedStream.reset();
                }
            }
        });
    }

    public static ImageHeaderParser.ImageType getType(List list, final InputStream inputStream, final ArrayPool bytePool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        InputStream wrappedStream = inputStream.markSupported() ? inputStream : new RecyclableBufferedInputStream(inputStream, bytePool);
        // 5 MB read limit so every parser can reset to the start
        wrappedStream.mark(5242880);
        return getTypeInternal(list, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(wrappedStream);
                } finally {
                    wrappedStream.reset();
                }
            }
        });
    }

    /**
     * Parsers are tried by index. For example, if the first parser answers UNKNOWN and the second
     * answers JPEG, the result is JPEG and no parser after the second is called. An empty list
     * gives UNKNOWN.
     */
    private static ImageHeaderParser.ImageType getTypeInternal(List list, TypeReader typeParser) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType type = typeParser.getTypeAndRewind((ImageHeaderParser) list.get(i));
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static int getOrientation(List list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool bytePool) throws IOException {
        return getOrientationInternal(list, new OrientationReader() {
            @Override
            public int getOrientationAndRewind(ImageHeaderParser imageHeaderParser) throws IOException {
                InputStream inputStream = null;
                try {
                    // Each parser gets a fresh stream over the descriptor after rewindAndGet has
                    // moved it to the start. The stream is closed in finally even when the parser
                    // throws. A failure to close is swallowed, so the parser's answer or exception
                    // is what reaches the caller.
                    inputStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), bytePool);
                    return imageHeaderParser.getOrientation(inputStream, bytePool);
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException unused) {
                        }
                    }
                    // Rewinding again after the close leaves the descriptor at its start for the
                    // next parser or for whatever reads it afterwards.
                    parcelFileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * Same loop as getTypeInternal, with -1 as the value for no answer: the first parser that
     * reports any other value wins, and an empty list gives -1.
     */
    private static int getOrientationInternal(List list, OrientationReader orientationParser) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            int orientation = orientationParser.getOrientationAndRewind((ImageHeaderParser) list.get(i));
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    public static ImageHeaderParser.ImageType getType(List list, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool bytePool) throws IOException {
        return getTypeInternal(list, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser imageHeaderParser) throws IOException {
                InputStream inputStream = null;
                try {
                    inputStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), bytePool);
                    return imageHeaderParser.getType(inputStream);
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException unused) {
                        }
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * A null buffer gives UNKNOWN. Otherwise rewind sets the position back to zero after each
     * parser, so each later parser reads from the buffer's first byte.
     */
    public static ImageHeaderParser.ImageType getType(List list, final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return getTypeInternal(list, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getTypeAndRewind(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(byteBuffer);
                } finally {
                    byteBuffer.rewind();
                }
            }
        });
    }
}
