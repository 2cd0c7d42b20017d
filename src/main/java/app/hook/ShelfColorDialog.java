package app.hook;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import cn.melberia.qdds.databinding.CustomShelfDialogBinding;
import cn.melberia.qdds.model.ConfigColorsModel;

import java.util.Locale;

import json.JsonUtils;

import kotlin.text.StringsKt;

/**
 * The shelf colour dialog: edits the stored custom colours (colours as #AARRGGBB, which Color.parseColor reads), each
 * with a button that opens the colour chooser, and stores them back on OK for the colour hook to apply.
 */
public final class ShelfColorDialog extends AlertDialog.Builder {
    public final CustomShelfDialogBinding binding;

    public ShelfColorDialog(Context context) {
        super(context);
        binding = (CustomShelfDialogBinding) new BindingInflater(context, 1).invoke();
        String stored = (String) AppSettings.customColors.loadValue(AppSettings.$$delegatedProperties[22]);
        ConfigColorsModel colors = StringsKt.isBlank(stored) ? new ConfigColorsModel()
                : (ConfigColorsModel) JsonUtils.fromJson(ConfigColorsModel.class, stored);
        showColor(binding.fontColor, colors.fontColor);
        showColor(binding.fontHLightColor, colors.fontHLightColor);
        showColor(binding.fontLightColor, colors.fontLightColor);
        showColor(binding.fontOnSurfaceColor, colors.fontOnSurfaceColor);
        showColor(binding.newUserFontColor, colors.newUserFontColor);
        showColor(binding.surfaceIconColor, colors.surfaceIconColor);
        binding.headImage.setText(colors.headImage);
        binding.btnFontChooseColor.setOnClickListener(new ColorPickerClickListener(0, context, binding));
        binding.btnHLightChooseColor.setOnClickListener(new ColorPickerClickListener(1, context, binding));
        binding.btnLightChooseColor.setOnClickListener(new ColorPickerClickListener(2, context, binding));
        binding.btnOnSurfaceChooseColor.setOnClickListener(new ColorPickerClickListener(3, context, binding));
        binding.btnNewUserFontChooseColor.setOnClickListener(new ColorPickerClickListener(4, context, binding));
        binding.btnSurfaceIconChooseColor.setOnClickListener(new ColorPickerClickListener(5, context, binding));
        setView(binding.getRoot());
        setPositiveButton(android.R.string.ok, (dialog, which) -> store());
        setOnDismissListener(new DialogDismissListener());
    }

    private static void showColor(EditText field, int color) {
        field.setText(String.format(Locale.ROOT, "#%08X", color));
    }

    /** Stores the edited colours as the custom colours; a field that holds no colour stores black. */
    private void store() {
        ConfigColorsModel colors = new ConfigColorsModel();
        colors.fontColor = ColorPickerClickListener.fieldColor(binding.fontColor);
        colors.fontHLightColor = ColorPickerClickListener.fieldColor(binding.fontHLightColor);
        colors.fontLightColor = ColorPickerClickListener.fieldColor(binding.fontLightColor);
        colors.fontOnSurfaceColor = ColorPickerClickListener.fieldColor(binding.fontOnSurfaceColor);
        colors.newUserFontColor = ColorPickerClickListener.fieldColor(binding.newUserFontColor);
        colors.surfaceIconColor = ColorPickerClickListener.fieldColor(binding.surfaceIconColor);
        colors.headImage = binding.headImage.getText().toString();
        AppSettings.customColors.storeValue(JsonUtils.toJson(colors), AppSettings.$$delegatedProperties[22]);
    }
}
