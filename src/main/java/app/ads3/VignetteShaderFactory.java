/*
 * Builds a radial gradient sized to the drawn shape. The gradient stays translucent black from the
 * centre out to shadowSize from the edge, then fades to transparent at the edge.
 */
package app.ads3;

import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

/**
 * Shader to draw a vignette.
 */
public final class VignetteShaderFactory extends ShapeDrawable.ShaderFactory {
  public final int shadowSize;

  public VignetteShaderFactory(int shadowSize) {
    this.shadowSize = shadowSize;
  }

  @Override
  public final Shader resize(int width, int height) {
    float radius = width / 2f;
    int[] colors = new int[3];
    colors[0] = 0x90000000;
    colors[1] = 0x90000000;
    colors[2] = 0x00000000;
    float[] positions = new float[3];
    positions[0] = 0;
    positions[2] = 1;
    // For example, width 200 and shadowSize 20 give radius 100 and a stop at 0.8. The stops must
    // rise from 0 to 1, so shadowSize is expected to lie between 0 and the radius.
    positions[1] = 1 - shadowSize / radius;
    // The centre uses integer division, so an odd width such as 201 puts it at 100 while the
    // radius is 100.5.
    return new RadialGradient(
        width / 2, height / 2, radius, colors, positions, Shader.TileMode.CLAMP);
  }
}
