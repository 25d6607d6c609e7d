package gallador.api;

/**
 * A full-screen pass run after the world is drawn, while it is in {@link PostProcessorRegistry}.
 * Subclasses keep the values of their uniforms; a {@link PostProcessorEvent.Start} is posted
 * before each run so they can be updated.
 */
public abstract class PostProcessor
{
}
