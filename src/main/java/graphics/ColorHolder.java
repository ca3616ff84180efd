/*
 * Declares a read-write Compose Color property as a getter and setter pair.
 */
package graphics;

import androidx.compose.ui.graphics.Color;

public interface ColorHolder {
    Color getColor();
    void setColor(Color color);
}
