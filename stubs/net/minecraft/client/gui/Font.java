// Stand-in for the game's API.
package net.minecraft.client.gui;

public class Font {}
