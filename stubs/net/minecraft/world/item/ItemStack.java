// Stand-in for the game's API.
package net.minecraft.world.item;

import net.minecraft.tags.*;

public class ItemStack {
    private final TagKey<Item> tag;
    private final int maxDamage;
    private int damage;

    public ItemStack(TagKey<Item> tag, int maxDamage) { this.tag = tag; this.maxDamage = maxDamage; }
    public boolean is(TagKey<Item> tag) { return tag.equals(this.tag); }
    public boolean isDamageableItem() { return maxDamage > 0; }
    public int getMaxDamage() { return maxDamage; }
    public int getDamageValue() { return damage; }
    /**
     * Unclamped here; the game clamps to 0..max.
     */
    public void setDamageValue(int damage) { this.damage = damage; }
}
