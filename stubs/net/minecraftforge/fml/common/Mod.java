// Stand-in for the game's API.
package net.minecraftforge.fml.common;

import net.minecraftforge.api.distmarker.*;

/**
 * No runtime retention here, unlike Forge's.
 */
public @interface Mod {
    String value();

    @interface EventBusSubscriber {
        String modid();
        Bus bus();
        Dist[] value() default {};

        enum Bus { FORGE, MOD }
    }
}
