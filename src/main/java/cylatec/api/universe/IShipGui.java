package cylatec.api.universe;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

/**
 * The ship's star map screen, as its elements see it.
 */
@SideOnly(Side.CLIENT)
public interface IShipGui
{
	/** The galaxy shown now. */
	public ShipGuiGalaxy getGalaxy();
	
	/** The element clicked once, or null. */
	public ShipGuiElement getFocus();
	
	/** Shows galaxy with focus (or null) selected. */
	public void setGalaxy(ShipGuiGalaxy galaxy, ShipGuiElement focus);
	
	public void setFocus(ShipGuiElement focus);
	
	/** Asks the server to take the player to the planet with this prefixed id. */
	public void planetTravel(String id);
}
