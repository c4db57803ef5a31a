package transcode;

import w2.g_2;

import y2.v;

/**
 * Converts a resource of type Z into one of type R; options are passed through to the
 * implementation.
 */
public interface ResourceTranscoder<Z, R> {
    v<R> transcode(v<Z> toTranscode, g_2 options);
}
