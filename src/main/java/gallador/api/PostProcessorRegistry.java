package gallador.api;

import java.util.ArrayList;
import java.util.List;

/**
 * The active post processors, run in the order they were added.
 */
public class PostProcessorRegistry
{
	public static final List<PostProcessor> POST_PROCESSORS = new ArrayList<PostProcessor>();
	
	public static void addPostProcessor(PostProcessor pp)
	{
		if (!POST_PROCESSORS.contains(pp))
		{
			POST_PROCESSORS.add(pp);
			Passthrough.instance.loadPostProcessor(pp);
		}
	}
	
	public static void removePostProcessor(PostProcessor pp)
	{
		POST_PROCESSORS.remove(pp);
	}
}
