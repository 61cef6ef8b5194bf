// Stand-in for the game's API.
package net.minecraft.network.chat;

public record Component(String getString) {
    public static Component empty() { return new Component(""); }
    public static Component literal(String text) { return new Component(text); }
}
