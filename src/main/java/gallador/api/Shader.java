package gallador.api;

/**
 * A part of the core's shader program, given to {@link ShaderRegistry#addShader}. Subclasses
 * keep the values of their uniforms; the core reads them while its program runs.
 */
public abstract class Shader
{
}
