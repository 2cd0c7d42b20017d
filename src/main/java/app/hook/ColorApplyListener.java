package app.hook;

import android.content.DialogInterface;
import android.widget.EditText;

import cn.melberia.qdds.databinding.CustomShelfDialogBinding;

import java.util.Locale;

/**
 * The chooser's OK: writes its colour, as #AARRGGBB, into the shelf field of this kind (the kinds that
 * ColorPickerClickListener hands over for each field).
 */
public final class ColorApplyListener implements DialogInterface.OnClickListener {
    public final CustomShelfDialogBinding binding;
    public final ColorChooserDialog dialog;
    public final int kind;

    public ColorApplyListener(CustomShelfDialogBinding binding, ColorChooserDialog dialog, int kind) {
        this.binding = binding;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        EditText field;
        switch (kind) {
            case 0:
                field = binding.surfaceIconColor;
                break;
            case 1:
                field = binding.fontColor;
                break;
            case 2:
                field = binding.fontLightColor;
                break;
            case 3:
                field = binding.newUserFontColor;
                break;
            case 4:
                field = binding.fontHLightColor;
                break;
            default:
                field = binding.fontOnSurfaceColor;
                break;
        }
        field.setText(String.format(Locale.ROOT, "#%08X", dialog.color));
    }
}
