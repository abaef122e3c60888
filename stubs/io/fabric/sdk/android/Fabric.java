// Stand-in (stubs/) for a library or service that cannot be had here; see the README.
package io.fabric.sdk.android;

import android.content.Context;
import java.util.Arrays;
import java.util.List;

/** Stand-in (stubs/): Fabric (retired): keeps the instance it was started with; nothing is sent anywhere. */
public class Fabric {
    private static Fabric singleton;
    private final List<Kit> kits;

    private Fabric(List<Kit> kits) {
        this.kits = kits;
    }

    public static Fabric with(Fabric fabric) {
        // Only records the instance; Fabric's own with also initialises every kit it was built
        // with.
        singleton = fabric;
        return fabric;
    }

    public static class Builder {
        private Kit[] kits = new Kit[0];

        public Builder(Context context) {
        }

        public Builder kits(Kit... kits) {
            this.kits = kits;
            return this;
        }

        public Builder debuggable(boolean debuggable) {
            return this;
        }

        public Fabric build() {
            return new Fabric(Arrays.asList(kits));
        }
    }
}
