package cylatec.api.client.shaders;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import gallador.api.Shader;

import net.minecraft.util.IIcon;

/**
 * The mod's part of the world shader: hypermode tint, booster glow, visor effects (special: 0
 * none, 1 see-through, 2 thermal) and the frozen overlay. Holds the uniform values.
 */
@SideOnly(Side.CLIENT)
public class MainShader extends Shader
{
	public static final MainShader INSTANCE = new MainShader();
	
	public boolean hypermode, hypermodeDisable, booster, frozen;
	public int special;
	public float boosterVal, activeTicks, screenWidthInv, screenHeightInv;
	/** The phazon block icons that glow in hypermode. */
	public IIcon[] hyperblockIcons = new IIcon[0];
	
	public void setHypermode(boolean hypermode)
	{
		this.hypermode = hypermode;
	}
	
	/** Turns the hypermode tint off for what is drawn next (hands, overlays). */
	public void setHypermodeDisable(boolean disable)
	{
		hypermodeDisable = disable;
	}
	
	public void setBooster(boolean booster)
	{
		this.booster = booster;
	}
	
	public void setBoosterVal(float val)
	{
		boosterVal = val;
	}
	
	public void setSpecial(int special)
	{
		this.special = special;
	}
	
	public void setActiveTicks(float ticks)
	{
		activeTicks = ticks;
	}
	
	public void setScreenSizeInv(int width, int height)
	{
		screenWidthInv = 1F / width;
		screenHeightInv = 1F / height;
	}
	
	public void setFrozen(boolean frozen)
	{
		this.frozen = frozen;
	}
	
	public void setHyperblockIcons(IIcon... icons)
	{
		hyperblockIcons = icons;
	}
}
