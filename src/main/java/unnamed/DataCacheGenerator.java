/*
 * Finds a resource already written to the disk cache and starts fetching it. startNext walks each
 * pair of cache key and usable resource class and builds a disk cache key for each pair. When a
 * file exists it tries that file's model loaders in turn until one yields load data with a load
 * path. The fetcher reports back through onSuccess or onFailure, which forward to the callback
 * tagged as a resource disk cache load. The index fields keep the walk's position between calls,
 * so a later startNext resumes with the next loader or pair.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Looks through the cache keys and registered resource classes for a resource cached on disk and
 * starts loading it with the first model loader that can handle the cached file.
 */
public final class DataCacheGenerator implements FetcherGenerator, ResultCallback2 {

  public final LoadHelper helper;
  public final GeneratorCallback cb;

  public volatile LoadData loadData;
  public int sourceIdIndex = 0;
  /**
   * Starts at -1 so the first pass of the search loop raises it to 0 for the first cache key.
   */
  public int resourceClassIndex = -1;
  public CacheKey sourceKey;
  public ArrayList modelLoaders;
  public int modelLoaderIndex;
  public File cacheFile;
  public DiskCacheKey originalKey;

  public DataCacheGenerator(LoadHelper helper, GeneratorCallback cb) {
    this.helper = helper;
    this.cb = cb;
  }

  @Override
  public final boolean startNext() {
    ArrayList sourceIds = helper.getCacheKeys();
    if (sourceIds.isEmpty()) {
      return false;
    }
    ComponentRegistry reg = helper.loadContext.registry;
    Class<?> currentClass = helper.model.getClass();
    Class<?> resourceClass = helper.resourceClass;
    Class<?> transcodeClass = helper.transcodeClass;
    // Look up the resource classes already cached for this model and resource class
    ResourceClassCache classCache = (ResourceClassCache) reg.resourceClassCache;
    // One reusable key is taken from the cache and put back afterwards; if another caller holds
    // it, getAndSet returns null and a fresh key is built.
    ClassKey key = (ClassKey) classCache.keyRef.getAndSet(null);
    if (key == null) {
      key = new ClassKey(currentClass, resourceClass);
    } else {
      key.first = currentClass;
      key.second = resourceClass;
      key.third = null;
    }
    List resourceClasses;
    synchronized (classCache.classes) {
      resourceClasses = (List) classCache.classes.getOrDefault(key, null);
    }
    classCache.keyRef.set(key);
    // On a miss the list is built from each resource class that a decoder makes from one of the
    // model's data classes and that can be transcoded to the transcode class, added once, then
    // stored unmodifiable for later calls.
    if (resourceClasses == null) {
      ArrayList registeredClasses = new ArrayList<>();
      resourceClasses = registeredClasses;
      for (Class dataClass : (ArrayList<Class>) ((ClassRegistry) reg.modelLoaderRegistry).getDataClasses(currentClass)) {
        for (Class registeredResourceClass : (ArrayList<Class>) ((ClassRegistry) reg.decoderRegistry).getResourceClasses(dataClass, resourceClass)) {
          if (!((TranscoderRegistry) reg.transcoderRegistry).getTranscodeClasses(registeredResourceClass, transcodeClass).isEmpty()
              && !registeredClasses.contains(registeredResourceClass)) {
            registeredClasses.add(registeredResourceClass);
          }
        }
      }
      ((ResourceClassCache) reg.resourceClassCache).put(currentClass, resourceClass, Collections.unmodifiableList(resourceClasses));
    }

    if (resourceClasses.isEmpty()) {
      return false;
    }

    // Loops until some cache file has loaders left. With 2 cache keys and 3 resource classes the
    // pairs visited are (0,0), (0,1), (0,2), (1,0), (1,1), (1,2), and moving past (1,2) returns
    // false.
    while (modelLoaders == null || !(modelLoaderIndex < modelLoaders.size())) {
      resourceClassIndex++;
      if (resourceClassIndex >= resourceClasses.size()) {
        sourceIdIndex++;
        if (sourceIdIndex >= sourceIds.size()) {
          return false;
        }
        // Reset the resource class index when incrementing the source id index.
        resourceClassIndex = 0;
      }

      CacheKey sourceId = (CacheKey) sourceIds.get(sourceIdIndex);
      Class<?> registeredClass = (Class<?>) resourceClasses.get(resourceClassIndex);

      ResourceTransformation transformation = helper.getTransformation(registeredClass);
      originalKey =
          new DiskCacheKey(
              sourceId,
              helper.signature,
              helper.width,
              helper.height,
              transformation,
              registeredClass,
              helper.options);

      // A hit records the source key and restarts at this file's first loader; a miss leaves
      // modelLoaders as it was, so the loop moves on to the next pair.
      cacheFile = helper.diskCacheProvider.getDiskCache().get(originalKey);
      if (cacheFile != null) {
        sourceKey = sourceId;
        modelLoaders = helper.loadContext.registry.getModelLoaders(cacheFile);
        modelLoaderIndex = 0;
      }
    }

    loadData = null;
    boolean started = false;
    // A loader is used only when it builds load data and a load path exists for its data class;
    // the fetcher then calls back into this object.
    while (!started && (modelLoaderIndex < modelLoaders.size())) {
      ModelLoader modelLoader = (ModelLoader) modelLoaders.get(modelLoaderIndex++);
      loadData = modelLoader.buildLoadData(cacheFile, helper.width, helper.height, helper.options);

      if (loadData != null && helper.getLoadPath(loadData.fetcher.getDataClass()) != null) {
        started = true;
        loadData.fetcher.loadData(helper.priority, this);
      }
    }

    // False here means every loader left for the current file failed; a later call continues with
    // the next pair.
    return started;
  }

  @Override
  public final void cancel() {
    // Reads the volatile field once, so the null check and the cancel act on the same load.
    LoadData local = loadData;
    if (local != null) {
      local.fetcher.cancel();
    }
  }

  @Override
  public final void onSuccess(Object data) {
    // Reports the matching cache key as the source and the disk cache key as the original key.
    cb.onFetchReady(sourceKey, data, loadData.fetcher, LoadSource.RESOURCE_DISK_CACHE, originalKey);
  }

  @Override
  public final void onFailure(Exception e) {
    cb.onFetchFailed(originalKey, e, loadData.fetcher,
        LoadSource.RESOURCE_DISK_CACHE);
  }
}
