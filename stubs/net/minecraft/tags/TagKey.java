// Stand-in for the game's API.
package net.minecraft.tags;

public record TagKey<T>(String location) {}
