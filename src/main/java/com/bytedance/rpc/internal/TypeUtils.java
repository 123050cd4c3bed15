/*
 * Reflection helpers. loadClass resolves names through a shared LruMap cache that also remembers
 * names that failed, and isAssignableByName and newInstanceByName build on it. typeEquals compares
 * Type values by structure, and getRawClass reduces a Type to a Class. canonicalType replaces
 * other ParameterizedType implementations with ParameterizedTypeImpl, whose equals delegates to
 * typeEquals so types from different sources can compare equal.
 */
package com.bytedance.rpc.internal;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Arrays;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TypeUtils {
  /**
   * The map is also the lock for the check-and-load in loadClass, so a missing name is looked up
   * once while its entry stays.
   */
  public static final LruMap cache = new LruMap<>(8, 16);

  public static Class<?> loadClass(String className) {
    Class loaded = null;
    // A blank name, or "null" in any case, yields null without touching the cache.
    if (!StringUtils.isBlank(className) && !"null".equalsIgnoreCase(className)) {
      LruMap map = cache;
      // Unlocked fast path: only a non-null cached Class returns here; misses and cached failures
      // go on to the locked re-check.
      if (map.containsKey(className)) {
        Class cached = (Class)map.get(className);
        if (cached != null) {
          return cached;
        }
      }

      LruMap lock = cache;
      synchronized(lock) {
        // Re-read under the lock because another thread may have filled the entry after the fast
        // path missed; of two racing callers only the first calls Class.forName.
        Class current = (Class)lock.get(className);
        if (current != null) {
          return current;
        } else {
          // A cached null marks a class that could not be found before.
          if (current == null && !cache.containsKey(className)) {
            try {
              // forName also initializes the class. On ClassNotFoundException null is cached, so
              // later calls return null without retrying; other errors propagate and cache
              // nothing.
              loaded = Class.forName(className);
            } catch (ClassNotFoundException e) {
              e.printStackTrace();
            }

            cache.put(className, loaded);
          }

          return loaded;
        }
      }
    } else {
      return loaded;
    }
  }

  public static boolean isAssignableByName(Class cls, String className) {
    if (cls == null) {
      return false;
    } else {
      Class target = loadClass(className);
      if (target == null) {
        // loadClass already rejected these names, so here they give false rather than a name
        // comparison.
        if (StringUtils.isBlank(className) || "null".equalsIgnoreCase(className)) {
          return false;
        }

        // Class.getName() gives the bare name, for example "java.lang.String", so a bare class
        // name can match here.
        return className.equals(cls.getName());
      } else {
        return target.isAssignableFrom(cls);
      }
    }
  }

  public static boolean typeEquals(Type type, Type other) {
    if (other == type) {
      return true;
    } else if (type instanceof Class) {
      // Class.equals only matches the same Class, so a Class never equals a ParameterizedType
      // here.
      return type.equals(other);
    } else {
      if (type instanceof ParameterizedType) {
        if (!(other instanceof ParameterizedType)) {
          return false;
        } else {
          ParameterizedType first = (ParameterizedType)type;
          ParameterizedType second = (ParameterizedType)other;
          // Owners may both be null for top-level types; arguments use their own equals, which for
          // ParameterizedTypeImpl leads back here.
          return Objects.equals(first.getOwnerType(), second.getOwnerType()) && first.getRawType().equals(second.getRawType()) && Arrays.equals(first.getActualTypeArguments(), second.getActualTypeArguments());
        }
      } else if (type instanceof GenericArrayType) {
        if (!(other instanceof GenericArrayType)) {
          return false;
        } else {
          GenericArrayType first = (GenericArrayType)type;
          GenericArrayType second = (GenericArrayType)other;
          return typeEquals(first.getGenericComponentType(), second.getGenericComponentType());
        }
      } else if (type instanceof WildcardType) {
        if (!(other instanceof WildcardType)) {
          return false;
        } else {
          WildcardType first = (WildcardType)type;
          WildcardType second = (WildcardType)other;
          return Arrays.equals(first.getUpperBounds(), second.getUpperBounds()) && Arrays.equals(first.getLowerBounds(), second.getLowerBounds());
        }
      } else if (!(type instanceof TypeVariable)) {
        return false;
      } else if (!(other instanceof TypeVariable)) {
        return false;
      } else {
        TypeVariable first = (TypeVariable)type;
        TypeVariable second = (TypeVariable)other;
        // Type variables match only by the same name on the same declaration, so T of one class
        // differs from T of another.
        return first.getGenericDeclaration() == second.getGenericDeclaration() && first.getName().equals(second.getName());
      }
    }
  }

  @NotNull
  public static Class<?> getRawClass(@Nullable Type type) {
    if (type instanceof Class) {
      return (Class)type;
    } else {
      if (type instanceof ParameterizedType) {
        Type rawType = ((ParameterizedType)type).getRawType();
        // A raw type that is not a Class falls through and ends in the exception below.
        if (rawType instanceof Class) {
          return (Class)rawType;
        }
      } else if (type instanceof GenericArrayType) {
        Type componentType = ((GenericArrayType)type).getGenericComponentType();
        Class<?> componentClass = getRawClass(componentType);
        // For List<String>[] the component reduces to List, and an empty array of it yields
        // List[].class.
        return Array.newInstance(componentClass, 0).getClass();
      }

      if (type instanceof TypeVariable) {
        // Bounds are ignored, so every type variable becomes Object.
        return Object.class;
      } else if (type instanceof WildcardType) {
        Type[] upperBounds = ((WildcardType)type).getUpperBounds();
        // A wildcard always has at least one upper bound, Object when none is written, so ? super
        // Number gives Object.
        return getRawClass(upperBounds[0]);
      } else {
        StringBuilder message = (new StringBuilder()).append("Expected a Class, ParameterizedType, or GenericArrayType, but <").append(type).append("> is of type ");
        String typeName;
        if (type == null) {
          typeName = "null";
        } else {
          typeName = type.getClass().getName();
        }

        throw new IllegalArgumentException(message.append(typeName).toString());
      }
    }
  }

  @Nullable
  public static Object newInstanceByName(@Nullable String className) {
    Class<?> cls = loadClass(className);
    if (cls != null) {
      try {
        // Needs an accessible no-argument constructor; abstract classes, interfaces and a missing
        // constructor give InstantiationException and null.
        return cls.newInstance();
      } catch (InstantiationException e) {
        e.printStackTrace();
      } catch (IllegalAccessException e) {
        e.printStackTrace();
      }
    }

    return null;
  }

  public static Type canonicalType(Type type) {
    // Instances that are already ParameterizedTypeImpl are kept. The constructor canonicalizes the
    // owner, the raw type and the arguments, so a nested List<Integer> inside Map<String,
    // List<Integer>> is converted too.
    if (type instanceof ParameterizedType && !(type instanceof TypeUtils.ParameterizedTypeImpl)) {
      ParameterizedType paramType = (ParameterizedType)type;
      return new TypeUtils.ParameterizedTypeImpl(paramType.getOwnerType(), paramType.getRawType(), paramType.getActualTypeArguments());
    } else {
      return type;
    }
  }

  public static final class ParameterizedTypeImpl implements ParameterizedType,
      Serializable {
    /**
     * Cloned on construction and in getActualTypeArguments, so callers cannot change it.
     */
    private final Type[] mTypeArguments;
    private final Type mOwnerType;
    private final Type mRawType;
    private static final long serialVersionUID = 0L;

    @NotNull
    @Override
    public String toString() {
      int start = 1;
      // The capacity is a guess of 30 characters per part. For Map with String and Integer the
      // output is java.util.Map<java.lang.String, java.lang.Integer>.
      StringBuilder builder = new StringBuilder(30 * (this.mTypeArguments.length + start));
      Type rawType = this.mRawType;
      builder.append(rawType instanceof Class ? ((Class)rawType).getName() : rawType.toString());
      if (this.mTypeArguments.length == 0) {
        return builder.toString();
      } else {
        builder.append("<").append(this.mTypeArguments[0] instanceof Class ? ((Class)this.mTypeArguments[0]).getName() : this.mTypeArguments[0].toString());

        for(int i = start; i < this.mTypeArguments.length; ++i) {
          builder.append(", ");
          Type argument = this.mTypeArguments[i];
          builder.append(argument instanceof Class ? ((Class)argument).getName() : argument.toString());
        }

        return builder.append(">").toString();
      }
    }

    @NotNull
    @Override
    public Type[] getActualTypeArguments() {
      return (Type[])this.mTypeArguments.clone();
    }

    @Nullable
    @Override
    public Type getOwnerType() {
      return this.mOwnerType;
    }

    @NotNull
    @Override
    public Type getRawType() {
      return this.mRawType;
    }

    @Override
    public boolean equals(@Nullable Object o) {
      // Accepts any ParameterizedType, so it can equal another implementation with the same owner,
      // raw type and arguments.
      return o instanceof ParameterizedType && TypeUtils.typeEquals(this, (ParameterizedType)o);
    }

    @Override
    public int hashCode() {
      // A null owner contributes 0; instances that are equal share owner, raw type and arguments
      // and so hash alike.
      return Arrays.hashCode(this.mTypeArguments) ^ this.mRawType.hashCode() ^ Objects.hashCode(this.mOwnerType);
    }

    public ParameterizedTypeImpl(@Nullable Type ownerType, @NotNull Type rawType,
        @NotNull Type... typeArguments) {
      this.mOwnerType = ownerType == null ? null : TypeUtils.canonicalType(ownerType);
      this.mRawType = TypeUtils.canonicalType(rawType);
      this.mTypeArguments = (Type[])typeArguments.clone();

      for(int i = 0; i < this.mTypeArguments.length; ++i) {
        this.mTypeArguments[i] = TypeUtils.canonicalType(this.mTypeArguments[i]);
      }
    }
  }
}
