package download;

import kc.l_2;

/**
 * Identifies a remote file by directory and file name; the same pair also names its cache file.
 */
public interface DownloadEntity {
    EntityFactory Companion = EntityFactory.instance;

    String getDirectory();

    String getFileName();

    /**
     * Compare entities with this, not equals; the instances EntityFactory creates do not override
     * equals.
     */
    boolean isSameEntity(DownloadEntity to);

    abstract class EntityMatcher {
        /**
         * Two entities match only when both directory and file name are equal.
         */
        public static boolean matches(DownloadEntity entity, DownloadEntity to) {
            l_2.f(to, "to");
            return l_2.a(entity.getDirectory(), to.getDirectory()) && l_2.a(entity.getFileName(), to.getFileName());
        }
    }

    final class EntityFactory {
        static final EntityFactory instance = new EntityFactory();

        public final DownloadEntity create(final String dir, final String fileName) {
            l_2.f(dir, "dir");
            l_2.f(fileName, "fileName");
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
                    l_2.f(to, "to");
                    return EntityMatcher.matches(this, to);
                }
            };
        }

        private EntityFactory() {
        }
    }
}
