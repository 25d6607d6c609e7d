package gallador.api;

import cpw.mods.fml.common.eventhandler.Cancelable;
import cpw.mods.fml.common.eventhandler.Event;

/**
 * Posted by the core on MinecraftForge.EVENT_BUS around its shader passes.
 */
public class ShaderEvent extends Event
{
	/** The shaders are bound; set uniforms now. */
	public static class Start extends ShaderEvent {}
	
	/** The shaders are unbound. */
	public static class Stop extends ShaderEvent {}
	
	/** The sky is about to be drawn; cancel to skip it. */
	@Cancelable
	public static class RenderSky extends ShaderEvent {}
}
