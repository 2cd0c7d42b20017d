package app.hook;

import android.content.Context;
import android.graphics.Color;
import android.widget.SeekBar;

import cn.melberia.qdds.databinding.DialogArgbColorChooseBinding;

import java.util.Locale;

/**
 * Chooses an ARGB colour with four seek bars or an 8-digit hex field (without '#'); the bars, their texts, the
 * sample and the field stay in step. The chosen colour is in color.
 */
public final class ColorChooserDialog extends FocusDialogHelper implements SeekBar.OnSeekBarChangeListener {
    public final DialogArgbColorChooseBinding binding;
    public int color;
    /** Set while the dialog writes its own views, so the change it causes does not come back in. */
    private boolean updating;

    public ColorChooserDialog(Context context, int color) {
        super(context);
        binding = (DialogArgbColorChooseBinding) new BindingInflater(context, 0).invoke();
        setView(binding.getRoot());
        for (SeekBar bar : new SeekBar[] {binding.sbColorA2, binding.sbColorR2, binding.sbColorG2, binding.sbColorB2}) {
            bar.setOnSeekBarChangeListener(this);
        }
        binding.etColor2.addTextChangedListener(new ColorInputWatcher(this, 0));
        binding.etColor2.setOnClickListener(new ColorPickerClickListener(6, binding.etColor2, this));
        setColor(color);
        writeHex();
    }

    /** Shows the colour on the bars, their texts and the sample. */
    public void setColor(int color) {
        if (updating) {
            return;
        }
        updating = true;
        this.color = color;
        binding.sbColorA2.setProgress(Color.alpha(color));
        binding.sbColorR2.setProgress(Color.red(color));
        binding.sbColorG2.setProgress(Color.green(color));
        binding.sbColorB2.setProgress(Color.blue(color));
        binding.tvColorA2.setText("A " + Color.alpha(color));
        binding.tvColorR2.setText("R " + Color.red(color));
        binding.tvColorG2.setText("G " + Color.green(color));
        binding.tvColorB2.setText("B " + Color.blue(color));
        binding.viewSample2.setBackgroundColor(color);
        updating = false;
    }

    private void writeHex() {
        updating = true;
        binding.etColor2.setText(String.format(Locale.ROOT, "%08X", color));
        updating = false;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            setColor(Color.argb(binding.sbColorA2.getProgress(), binding.sbColorR2.getProgress(),
                    binding.sbColorG2.getProgress(), binding.sbColorB2.getProgress()));
            writeHex();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
