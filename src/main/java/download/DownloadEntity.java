/*
 * Identifies a downloadable file by a directory and a file name. EntityFactory.create builds
 * instances whose isSameEntity delegates to EntityMatcher.matches, which compares both strings
 * with null-safe equality. The factory constant exposes the single EntityFactory instance.
 */
package download;

import kotlin.jvm.internal.Intrinsics;

public interface DownloadEntity {
    EntityFactory factory = EntityFactory.instance;

    String getDirectory();

    String getFileName();

    boolean isSameEntity(DownloadEntity to);

    abstract class EntityMatcher {
        /**
         * Two entities match only when both directory and file name are equal; the same file name
         * in a different directory does not match.
         */
        public static boolean matches(DownloadEntity entity, DownloadEntity to) {
            Intrinsics.checkNotNullParameter(to, "to");
            return Intrinsics.areEqual(entity.getDirectory(), to.getDirectory()) && Intrinsics.areEqual(entity.getFileName(), to.getFileName());
        }
    }

    final class EntityFactory {
        static final EntityFactory instance = new EntityFactory();

        public final DownloadEntity create(final String dir, final String fileName) {
            Intrinsics.checkNotNullParameter(dir, "dir");
            Intrinsics.checkNotNullParameter(fileName, "fileName");
            // The returned object keeps the two strings it was given and has no equals override,
            // so matching goes through isSameEntity.
            return new DownloadEntity() {
                @Override
                public String getDirectory() {
                    return dir;
                }

                @Override
                public String getFileName() {
                    return fileName;
                }

                @Override
                public boolean isSameEntity(DownloadEntity to) {
                    Intrinsics.checkNotNullParameter(to, "to");
                    return EntityMatcher.matches(this, to);
                }
            };
        }

        private EntityFactory() {
        }
    }
}
