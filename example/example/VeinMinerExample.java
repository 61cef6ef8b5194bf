/*
 * Builds a three-log column in an in-memory world, has a crouching player holding a 250-durability
 * axe break the bottom log, and prints which logs are now air and the axe's damage. loadMod must
 * run before any block is broken: it constructs the mod, registers its event classes on the Forge
 * bus and its client class on the mod bus, then posts the client setup event.
 */
package example;

import in2bubble.*;

import net.minecraft.core.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.tags.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraftforge.common.*;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.*;

public class VeinMinerExample {
    public static void main(String[] args) {
        loadMod();
        Level level = new Level(false, Difficulty.NORMAL);
        for (int y = 0; y < 3; y++)
            level.setBlockAndUpdate(new BlockPos(0, y, 0), Blocks.OAK_LOG.defaultBlockState());
        ServerPlayer player = new ServerPlayer(new MinecraftServer(false), level, "Alex", 0);
        // Chains run only for crouching players; the test's non-crouching break leaves the log
        // above standing.
        player.crouching = true;
        player.mainHandItem = new ItemStack(ItemTags.AXES, 250);
        player.gameMode.destroyBlock(new BlockPos(0, 0, 0));
        for (int y = 0; y < 3; y++)
            System.out.println("log " + y + (level.getBlockState(new BlockPos(0, y, 0)).isAir() ? " gone" : " there"));
        System.out.println("axe damage " + player.mainHandItem.getDamageValue());
    }

    public static void loadMod() {
        new VeinMinerMod();
        MinecraftForge.EVENT_BUS.register(VeinMinerEvents.class);
        MinecraftForge.EVENT_BUS.register(VeinMinerClientEvents.class);
        FMLJavaModLoadingContext.get().getModEventBus().register(VeinMinerClient.class);
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLClientSetupEvent());
    }
}
