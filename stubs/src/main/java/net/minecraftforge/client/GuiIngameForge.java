// Stand-in for Forge 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraftforge.client;

/** Forge's in-game HUD: only the bar heights the overlay handlers read (set as after a HUD pass). */
public class GuiIngameForge
{
	public static int left_height = 39;
}
