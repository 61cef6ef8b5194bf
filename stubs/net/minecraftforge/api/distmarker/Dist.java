// Stand-in for the game's API.
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT }
