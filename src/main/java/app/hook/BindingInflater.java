/*
 * Inflates one of two dialog layouts and wraps its child views in the matching generated binding,
 * as a no-argument Kotlin function. The constructor fixes the Context and a kind code, and each
 * call to invoke() inflates a fresh view tree, so two calls yield two separate bindings. Kind 0
 * produces a DialogArgbColorChooseBinding, and every other kind produces a
 * CustomShelfDialogBinding. If an expected child is absent, invoke() throws a NullPointerException
 * naming that child's resource rather than returning a binding with a null field.
 */
package app.hook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.melberia.qdds.R;
import cn.melberia.qdds.databinding.CustomShelfDialogBinding;
import cn.melberia.qdds.databinding.DialogArgbColorChooseBinding;
import kotlin.jvm.functions.Function0;
import StringTable.StringDecoder;
import views.ViewLookup;

/**
 * Implementing Function0 lets this object be passed wherever a Kotlin () -> Any is expected. Its
 * result is typed Object, so callers must cast it to the binding that matches their kind.
 */
public final class BindingInflater implements Function0 {
    /**
     * Selects the layout: 0 gives the ARGB colour chooser, and any other value, negative included,
     * gives the shelf dialog. No value is rejected.
     */
    public final int kind;
    /**
     * Used only to obtain a LayoutInflater, whose theme comes from this context and styles the
     * inflated views.
     */
    public final Context context;

    public BindingInflater(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // There are only two branches, so an unexpected kind never fails here and always falls to
        // default.
        switch (kind) {
            case 0: {
                // Inflated with a null parent and attachToRoot false, so the root is attached to
                // nothing. With no parent, the root's own layout_ attributes from the XML are not
                // applied.
                View view = LayoutInflater.from(context).inflate(R.layout.dialog_argb_color_choose, null, false);
                // viewId always holds the id of the lookup in progress, so when the nested checks
                // fall through it names the first child that came back null. For example, if
                // iv_head is missing, viewId was set to R.id.iv_head just before that lookup, and
                // the exception names that resource.
                int viewId = R.id.et_color2;
                // Each cast must match the class the layout declares for that id. A mismatch
                // throws ClassCastException at the cast, before any null check, instead of the
                // NullPointerException below.
                EditText text = (EditText) ViewLookup.findView(view, viewId);
                if (text != null) {
                    viewId = R.id.iv_head;
                    ImageView view1 = (ImageView) ViewLookup.findView(view, viewId);
                    if (view1 != null) {
                        viewId = R.id.sb_colorA2;
                        SeekBar bar = (SeekBar) ViewLookup.findView(view, viewId);
                        if (bar != null) {
                            viewId = R.id.sb_colorB2;
                            SeekBar bar1 = (SeekBar) ViewLookup.findView(view, viewId);
                            if (bar1 != null) {
                                viewId = R.id.sb_colorG2;
                                SeekBar bar2 = (SeekBar) ViewLookup.findView(view, viewId);
                                if (bar2 != null) {
                                    viewId = R.id.sb_colorR2;
                                    SeekBar bar3 = (SeekBar) ViewLookup.findView(view, viewId);
                                    if (bar3 != null) {
                                        viewId = R.id.tv_colorA2;
                                        TextView view2 = (TextView) ViewLookup.findView(view, viewId);
                                        if (view2 != null) {
                                            viewId = R.id.tv_colorB2;
                                            TextView view3 = (TextView) ViewLookup.findView(view, viewId);
                                            if (view3 != null) {
                                                viewId = R.id.tv_colorG2;
                                                TextView view4 = (TextView) ViewLookup.findView(view, viewId);
                                                if (view4 != null) {
                                                    viewId = R.id.tv_colorR2;
                                                    TextView view5 = (TextView) ViewLookup.findView(view, viewId);
                                                    if (view5 != null) {
                                                        viewId = R.id.view_sample2;
                                                        View view6 = ViewLookup.findView(view, viewId);
                                                        if (view6 != null) {
                                                            // Reached only when all eleven children were found.
                                                            // The root is cast to ScrollView, so the layout's
                                                            // top element must be one. Arguments follow the
                                                            // binding constructor's parameter order, and
                                                            // swapping same-typed neighbours such as the four
                                                            // SeekBars would still compile but wire the wrong
                                                            // views.
                                                            return new DialogArgbColorChooseBinding((ScrollView) view, text, view1, bar, bar1, bar2, bar3, view2, view3, view4, view5, view6);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Turns the failing id into its full resource name, in package:type/entry form,
                // for the error message.
                String resourceName = view.getResources().getResourceName(viewId);
                // The message is a decoded prefix followed by that name. Throwing ends invoke(),
                // so no partly filled binding is ever returned.
                throw new NullPointerException(StringDecoder.decode(-144243018060702L).concat(resourceName));
            }
            default: {
                // Same pattern as kind 0, but with the shelf layout and thirteen children: six
                // Buttons, then seven EditTexts.
                View view = LayoutInflater.from(context).inflate(R.layout.custom_shelf_dialog, null, false);
                int viewId = R.id.btn_font_choose_color;
                Button button = (Button) ViewLookup.findView(view, viewId);
                if (button != null) {
                    viewId = R.id.btn_h_light_choose_color;
                    Button button1 = (Button) ViewLookup.findView(view, viewId);
                    if (button1 != null) {
                        viewId = R.id.btn_light_choose_color;
                        Button button2 = (Button) ViewLookup.findView(view, viewId);
                        if (button2 != null) {
                            viewId = R.id.btn_new_user_font_choose_color;
                            Button button3 = (Button) ViewLookup.findView(view, viewId);
                            if (button3 != null) {
                                viewId = R.id.btn_on_surface_choose_color;
                                Button button4 = (Button) ViewLookup.findView(view, viewId);
                                if (button4 != null) {
                                    viewId = R.id.btn_surface_icon_choose_color;
                                    Button button5 = (Button) ViewLookup.findView(view, viewId);
                                    if (button5 != null) {
                                        viewId = R.id.font_color;
                                        EditText text = (EditText) ViewLookup.findView(view, viewId);
                                        if (text != null) {
                                            viewId = R.id.font_h_light_color;
                                            EditText text1 = (EditText) ViewLookup.findView(view, viewId);
                                            if (text1 != null) {
                                                viewId = R.id.font_light_color;
                                                EditText text2 = (EditText) ViewLookup.findView(view, viewId);
                                                if (text2 != null) {
                                                    viewId = R.id.font_on_surface_color;
                                                    EditText text3 = (EditText) ViewLookup.findView(view, viewId);
                                                    if (text3 != null) {
                                                        viewId = R.id.head_image;
                                                        // Like every lookup here, this casts to the type the
                                                        // binding constructor expects, so the layout's view
                                                        // for this id must be an EditText.
                                                        EditText text4 = (EditText) ViewLookup.findView(view, viewId);
                                                        if (text4 != null) {
                                                            viewId = R.id.new_user_font_color;
                                                            EditText text5 = (EditText) ViewLookup.findView(view, viewId);
                                                            if (text5 != null) {
                                                                viewId = R.id.surface_icon_color;
                                                                EditText text6 = (EditText) ViewLookup.findView(view, viewId);
                                                                if (text6 != null) {
                                                                    // The six buttons come before the seven text fields,
                                                                    // matching the binding constructor. Reordering
                                                                    // same-typed arguments compiles but connects the
                                                                    // wrong views.
                                                                    return new CustomShelfDialogBinding((ScrollView) view, button, button1, button2, button3, button4, button5, text, text1, text2, text3, text4, text5, text6);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // As in kind 0, viewId is the id whose lookup returned null, so the message names
                // the missing view.
                String resourceName = view.getResources().getResourceName(viewId);
                throw new NullPointerException(StringDecoder.decode(-144105579107230L).concat(resourceName));
            }
        }
    }
}
