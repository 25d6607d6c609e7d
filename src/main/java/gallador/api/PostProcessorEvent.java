package gallador.api;

import cpw.mods.fml.common.eventhandler.Event;

/**
 * Posted by the core on MinecraftForge.EVENT_BUS around each post processor's run.
 */
public class PostProcessorEvent extends Event
{
	public final PostProcessor processor;
	
	public PostProcessorEvent(PostProcessor processor)
	{
		this.processor = processor;
	}
	
	/** The processor is about to run; set its uniforms now. */
	public static class Start extends PostProcessorEvent
	{
		public Start(PostProcessor processor)
		{
			super(processor);
		}
	}
}
