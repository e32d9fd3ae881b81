/*
 * Supplies a pass-through loader that accepts any model and hands the model itself back as the
 * loaded data, with no I/O. Its factory returns one shared loader instance, and each load gets a
 * new fetcher holding the model.
 */
package app.loader;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;


public class ObjectModelLoader implements ModelLoader {

  private static final ObjectModelLoader instance = new ObjectModelLoader();

  public static ObjectModelLoader getInstance() {
    return instance;
  }

  @Override
  public boolean handles(Object model) {
    // Accepts every model with no check.
    return true;
  }

  @Override
  public LoadData buildLoadData(Object model, int width, int height, Options options) {
    // The cache key is built from the model, so two loads share a key when their models are equal
    // under equals and hashCode.
    return new LoadData(new ObjectKey(model), new ObjectDataFetcher(model));
  }

  private static class ObjectDataFetcher implements DataFetcher {

    private final Object model;

    ObjectDataFetcher(Object model) {
      this.model = model;
    }

    @Override
    public Class getDataClass() {
      // Reports the runtime class of the model, which is also the class of the data delivered.
      return model.getClass();
    }

    @Override
    public void cleanup() { }

    @Override
    public void cancel() { }

    @Override
    public DataSource getDataSource() {
      return DataSource.LOCAL;
    }

    @Override
    public void loadData(Priority priority, DataCallback callback) {
      // Delivers the data at once on the calling thread. There is nothing to stop or release,
      // which is why cancel and cleanup are empty.
      callback.onDataReady(model);
    }
  }

  public static class ObjectLoaderFactory implements ModelLoaderFactory {
    private static final ObjectLoaderFactory instance = new ObjectLoaderFactory();

    public static ObjectLoaderFactory getInstance() {
      return instance;
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory multiFactory) {
      return ObjectModelLoader.getInstance();
    }

    @Override
    public void teardown() { }
  }
}
