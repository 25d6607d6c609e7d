// Stand-in for Minecraft 1.7.10 (stubs/): the members the mod calls, plain but working.
package net.minecraft.client;

import net.minecraft.client.audio.MusicTicker;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.RenderGlobal;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.MouseHelper;
import net.minecraft.util.MovingObjectPosition;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.InputEvent;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft
{
	private static Minecraft theMinecraft;
	public WorldClient field_71441_e;
	public EntityClientPlayerMP field_71439_g;
	/** renderViewEntity */
	public EntityLivingBase field_71451_h;
	public GameSettings field_71474_y = new GameSettings();
	public GuiScreen field_71462_r;
	public int field_71443_c = 854, field_71440_d = 480;
	public final SimpleReloadableResourceManager resourceManager = new SimpleReloadableResourceManager();
	public TextureManager field_71446_o = new TextureManager();
	public final TextureMap textureMapBlocks = new TextureMap(0);
	public FontRenderer field_71466_p = new FontRenderer();
	public EntityRenderer field_71460_t = new EntityRenderer();
	public RenderGlobal field_71438_f = new RenderGlobal();
	public EffectRenderer field_71452_i = new EffectRenderer();
	public MouseHelper field_71417_B = new MouseHelper();
	public MovingObjectPosition field_71476_x;
	public final SoundHandler soundHandler = new SoundHandler();
	public MusicTicker field_147126_aw = new MusicTicker();

	public static Minecraft func_71410_x()
	{
		if (theMinecraft == null)
			theMinecraft = new Minecraft();
		return theMinecraft;
	}

	public TextureManager func_110434_K() { return field_71446_o; }
	public IResourceManager func_110442_L() { return resourceManager; }
	public TextureMap func_147117_R() { return textureMapBlocks; }
	public SoundHandler func_147118_V() { return soundHandler; }
	/** isGamePaused: single player with a pausing screen open. */
	public boolean func_147113_T() { return field_71462_r != null && field_71462_r.func_73868_f(); }
	/** getNetHandler: the local player's connection. */
	public NetHandlerPlayClient func_147114_u() { return field_71439_g != null ? field_71439_g.field_71174_a : null; }

	/** displayGuiScreen: closes the open screen, posts GuiOpenEvent and initialises the new one at the scaled size. */
	public void func_147108_a(GuiScreen screen)
	{
		if (field_71462_r != null)
			field_71462_r.func_146281_b();
		GuiOpenEvent event = new GuiOpenEvent(screen);
		if (MinecraftForge.EVENT_BUS.post(event))
			return;
		screen = event.gui;
		field_71462_r = screen;
		if (screen != null)
		{
			KeyBinding.func_74506_a();
			ScaledResolution res = new ScaledResolution(this, field_71443_c, field_71440_d);
			screen.func_146280_a(this, res.func_78326_a(), res.func_78328_b());
		}
		else
			func_71381_h();
	}

	/** runTick's own part (the runtime calls it once per client tick): the open screen, particles and sounds. */
	public void func_71407_l()
	{
		if (field_71462_r != null)
			field_71462_r.func_73876_c();
		field_71452_i.func_78868_a();
		soundHandler.func_73660_a();
	}

	/**
	 * Stand-in input (tests act as the player), handed on as the real input loop does: the key bindings on
	 * this code go down or up (mouse buttons are -100 + button), a press is typed into the open screen,
	 * then FML's KeyInputEvent (MouseInputEvent for buttons) is posted.
	 */
	public void standInKey(int keyCode, char c, boolean pressed)
	{
		KeyBinding.func_74510_a(keyCode, pressed);
		if (pressed && field_71462_r != null && keyCode >= 0)
			field_71462_r.standInKey(c, keyCode);
		if (keyCode < 0)
			FMLCommonHandler.instance().bus().post(new InputEvent.MouseInputEvent());
		else
			FMLCommonHandler.instance().fireKeyInput();
	}

	/** setIngameFocus */
	public void func_71381_h()
	{
	}
}
