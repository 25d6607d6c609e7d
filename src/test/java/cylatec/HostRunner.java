package cylatec;

import java.io.File;

import net.minecraft.launchwrapper.Launch;
import net.minecraft.server.integrated.IntegratedServer;

import org.junit.runners.BlockJUnit4ClassRunner;
import org.junit.runners.model.InitializationError;

/**
 * Runs a test class inside the example host's launch class loader (with the coremod's
 * transformers), as the mod itself runs; the test starts the host through Launch.
 */
public class HostRunner extends BlockJUnit4ClassRunner
{
	public HostRunner(Class<?> test) throws InitializationError
	{
		super(inHost(test));
	}
	
	private static Class<?> inHost(Class<?> test) throws InitializationError
	{
		try
		{
			Launch.classLoader().addClassLoaderExclusion("org.junit.");
			Launch.classLoader().addClassLoaderExclusion("junit.");
			Launch.classLoader().addClassLoaderExclusion("org.hamcrest.");
			return Class.forName(test.getName(), true, Launch.classLoader());
		}
		catch(ClassNotFoundException e)
		{
			throw new InitializationError(e);
		}
	}
	
	/** Starts the mod in the example host with "Player" logged in. */
	public static IntegratedServer start()
	{
		try
		{
			return (IntegratedServer)Launch.start(new File("target/test-run"));
		}
		catch(Exception e)
		{
			throw new RuntimeException(e);
		}
	}
	
	public static void tick(IntegratedServer server, int ticks)
	{
		for(int i = 0; i < ticks; i++)
			server.tick();
	}
}
