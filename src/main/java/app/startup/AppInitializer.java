/*
 * Discovers and runs startup initializers listed in a metadata Bundle. discoverComponents collects
 * each Bundle key whose value equals the androidx_startup string and that names an Initializer
 * class, then calls doInitialize for each. doInitialize creates each initializer reflectively and
 * initializes its dependencies first. It then calls create with the application context and caches
 * the result in mInitialized. The initializing set passed down the recursion detects dependency
 * cycles.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import com.sellefen.tts.R;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;


public final class AppInitializer {
   /**
    * Created lazily by getInstance. It is volatile so the unsynchronized first check sees a fully
    * built instance.
    */
   public static volatile AppInitializer sInstance;
   public static final Object lock = new Object();
   public final Context mContext;
   public final HashSet mDiscovered;
   public final HashMap mInitialized;

   public AppInitializer(final Context context) {
      // Only the application context is kept, so an activity passed in is not held by the
      // singleton.
      this.mContext = context.getApplicationContext();
      this.mDiscovered = new HashSet();
      this.mInitialized = new HashMap();
   }

   public static AppInitializer getInstance(final Context context) {
      if(sInstance == null) {
         Object monitor = lock;
         synchronized(monitor) {
            if(sInstance == null) {
               sInstance = new AppInitializer(context);
            }
         }
      }

      return sInstance;
   }

   public final void discoverComponents(final Bundle bundle) {
      String startupValue = this.mContext.getString(R.string.androidx_startup);
      if(bundle != null) {
         try {
            // Holds the chain of components currently being created, shared across all discovered
            // components in this pass.
            HashSet initializing = new HashSet();
            Iterator keys = bundle.keySet().iterator();

            while(true) {
               if(!keys.hasNext()) {
                  Iterator discovered = this.mDiscovered.iterator();

                  while(discovered.hasNext()) {
                     this.doInitialize((Class)discovered.next(), initializing);
                  }
                  break;
               }

               String key = (String)keys.next();
               // Keys whose value is the startup marker name initializer classes
               if(startupValue.equals(bundle.getString(key, (String)null))) {
                  // A key that names no loadable class throws ClassNotFoundException, which is
                  // wrapped in StartupException. Classes that are not Initializers are skipped.
                  Class component = Class.forName(key);
                  if(Initializer.class.isAssignableFrom(component)) {
                     this.mDiscovered.add(component);
                  }
               }
            }
         } catch (ClassNotFoundException e) {
            throw new StartupException(e);
         }
      }
   }

   public final Object doInitialize(Class component, HashSet initializing) {
      boolean tracing = androidx.tracing.Trace.isEnabled();
      try {
         if(tracing) {
            Trace.beginSection(component.getSimpleName());
         }

         // Example: A depends on B and B depends on A. doInitialize(A) adds A, recurses into B,
         // adds B, recurses into A and finds it here. The IllegalStateException is caught in B's
         // frame and rethrown as StartupException.
         if(initializing.contains(component)) {
            String message = String.format("Cannot initialize %s. Cycle detected.", component.getName());
            throw new IllegalStateException(message);
         }

         Object result;
         if(!this.mInitialized.containsKey(component)) {
            initializing.add(component);

            try {
               // Needs an accessible no-argument constructor. Reflection failures, and failures in
               // dependencies or create, surface as StartupException.
               Initializer initializer = (Initializer)component.getDeclaredConstructor().newInstance();
               List dependencies = initializer.dependencies();
               if(!dependencies.isEmpty()) {
                  Iterator iterator = dependencies.iterator();

                  while(iterator.hasNext()) {
                     Class dependency = (Class)iterator.next();
                     if(!this.mInitialized.containsKey(dependency)) {
                        this.doInitialize(dependency, initializing);
                     }
                  }
               }

               // The result is cached only after create returns, and the component then leaves the
               // chain. A later request for it, or for a shared dependency, reuses the stored
               // value.
               result = initializer.create(this.mContext);
               initializing.remove(component);
               this.mInitialized.put(component, result);
            } catch (Throwable e) {
               throw new StartupException(e);
            }
         } else {
            result = this.mInitialized.get(component);
         }

         return result;
      } finally {
         Trace.endSection();
      }
   }
}
