/*
 * Chains resource transformations. transform feeds each stage's output into the next in
 * constructor order, returns the last result and recycles intermediate resources. Equality,
 * hashing and the disk cache key all come from the ordered list, so the same transformations in a
 * different order form a different key.
 */
package option;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

/**
 * A {@link Transformation} that applies one or more {@link Transformation}s in order to a
 * resource.
 */
public class MultiTransformation<T> implements Transformation<T> {
  private final Collection<? extends Transformation<T>> transformations;

  @SafeVarargs
  public MultiTransformation(Transformation<T>... transformationArray) {
    // An empty chain is rejected up front, so transform always runs at least one stage.
    if (transformationArray.length == 0) {
      throw new IllegalArgumentException(
          "MultiTransformation must contain at least one Transformation");
    }
    // The list wraps the array in argument order, and that order is the one applied.
    transformations = Arrays.asList(transformationArray);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof MultiTransformation) {
      MultiTransformation<?> other = (MultiTransformation<?>) o;
      return transformations.equals(other.transformations);
    }
    return false;
  }

  @Override
  public Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
    Iterator<? extends Transformation<T>> iterator = transformations.iterator();
    Resource<T> previous = resource;

    while (iterator.hasNext()) {
      Resource<T> transformed = iterator.next().transform(context, previous, outWidth, outHeight);

      // Release intermediate results that are neither the input nor the current output
      if (previous != null && !previous.equals(resource) && !previous.equals(transformed)) {
        previous.recycle();
      }
      previous = transformed;
    }

    return previous;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Digest order follows chain order, matching equals.
    for (Transformation<T> transformation : transformations) {
      transformation.updateDiskCacheKey(messageDigest);
    }
  }

  @Override
  public int hashCode() {
    return transformations.hashCode();
  }
}
