/*
 * Keeps registered transcoder entries and answers which target classes a data class can be turned
 * into, under the registry's lock.
 */
package transcode;

import java.util.ArrayList;
import java.util.List;

public class TranscoderRegistry {
    public final List<TranscoderEntry<?, ?>> transcoders = new ArrayList<>();

    public synchronized <Z, R> List<Class<R>> getTranscodeClasses(
            Class<Z> dataClass, Class<R> resourceClass) {
        List<Class<R>> result = new ArrayList<>();
        // A direct assignment needs no transcoder, so only resourceClass is returned, e.g.
        // (String, Object) yields [Object].
        if (resourceClass.isAssignableFrom(dataClass)) {
            result.add(resourceClass);
            return result;
        }
        // Entries are scanned in list order, and each matching transcodedClass is added once; with
        // no match the list is empty.
        for (TranscoderEntry<?, ?> entry : transcoders) {
            if (entry.matches(dataClass, resourceClass)) {
                if (!result.contains(entry.transcodedClass)) {
                    result.add((Class<R>) entry.transcodedClass);
                }
            }
        }
        return result;
    }

    public static final class TranscoderEntry<Z, R> {
        public final Class<Z> dataClass;
        public final Class<R> transcodedClass;
        public final ResourceTranscoder<Z, R> transcoder;

        public TranscoderEntry(Class<Z> dataClass, Class<R> transcodedClass,
                        ResourceTranscoder<Z, R> transcoder) {
            this.dataClass = dataClass;
            this.transcodedClass = transcodedClass;
            this.transcoder = transcoder;
        }

        public boolean matches(
                Class<?> dataClass,
                Class<?> transcodedClass) {
            // The entry's input must accept the requested data class and its output must fit the
            // requested type, e.g. a Bitmap to byte[] entry matches (Bitmap, byte[]).
            return this.dataClass.isAssignableFrom(dataClass)
                    && transcodedClass.isAssignableFrom(this.transcodedClass);
        }
    }
}
