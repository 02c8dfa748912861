package com.melsatia.luis.calculadora.calculadora;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.List;

public class Inicio extends Activity {

    public Canvas canvas;
    double xvalor = 0;
    double h = 0;
    double mw = 0;
    double mh = 0;
    public Paint paint_n = new Paint();

    double ddx, xmin, ymin, xa, xb;
    double coef[];

    // Trapezoidal rule over [xa, xb]; the area under the curve is filled on the canvas.
    void calculaintegral() {
        double valor1 = f(xa);
        // This is cleared first so that every early return leaves no result from an earlier run.
        resultintegra = "";

        // A NaN or infinite value at any point stops the method with a message (entry 26 for NaN,
        // 25 for infinity). Nothing is drawn in that case, because the path is only drawn at the
        // end.
        if (Double.isNaN(valor1)) {
            TextView ftintegra = findViewById(R.id.ftintegra);
            ftintegra.setText(lidioma[idioma][26]);
            return;
        }
        if (Double.isInfinite(valor1)) {
            TextView ftintegra = findViewById(R.id.ftintegra);
            ftintegra.setText(lidioma[idioma][25]);
            return;
        }

        Path polyPath = new Path();
        // paint_n is a shared field, so this color and the FILL style set below stay on it after
        // the method returns.
        paint_n.setColor(Color.argb(100, 127, 200, 127));

        polyPath.reset();
        // Every point uses this screen mapping: px = (x-xmin)*escx + mw and py = h -
        // (value-y-ymin)*escy - mh. Subtracting from h flips the axis, since canvas y grows
        // downward.
        polyPath.moveTo(
                (float) ((xa-xmin) * escx + mw),
                (float) (h - (f(xa) - y - ymin) * escy - mh));
        double sum = 0;

        // The loop ends only when ddx is positive, because a zero or negative step never reaches
        // xb. Samples fall at the midpoints xa+ddx/2, xa+3ddx/2 and so on while they stay below
        // xb. For example, xa=0, xb=1 and ddx=0.5 give x=0.25 and x=0.75. If xa+ddx/2 is not below
        // xb, no sample is taken and only the endpoint term counts.
        for (double x = xa + ddx / 2;
             x < xb; x += ddx) {
            double valor2;
            valor2 = f(x);

            if (Double.isNaN(valor2)) {
                TextView ftintegra = findViewById(R.id.ftintegra);
                ftintegra.setText(lidioma[idioma][26]);
                return;
            }
            if (Double.isInfinite(valor2)) {
                TextView ftintegra = findViewById(R.id.ftintegra);
                ftintegra.setText(lidioma[idioma][25]);
                return;
            }

            sum += f(x);
            polyPath.lineTo(
                    (float) ((x-xmin) * escx + mw),
                    (float) (h - (f(x) - y - ymin) * escy - mh));
        }

        valor1 = f(xb);

        if (Double.isNaN(valor1)) {
            TextView ftintegra = findViewById(R.id.ftintegra);
            ftintegra.setText(lidioma[idioma][26]);
            return;
        }
        if (Double.isInfinite(valor1)) {
            TextView ftintegra = findViewById(R.id.ftintegra);
            ftintegra.setText(lidioma[idioma][25]);
            return;
        }

        // The result is ddx times the sum of the midpoint values plus the mean of f(xa) and f(xb).
        // With the example above and f(x)=x this gives (0.25+0.75+0.5)*0.5 = 0.75.
        sum += (f(xa) + f(xb)) / 2;
        sum *= ddx;
        resultintegra = "\u222b f dx = " + formatin(ddx * ddx, sum);

        TextView ftintegra = findViewById(R.id.ftintegra);
        ftintegra.setText(resultintegra);

        polyPath.lineTo(
                (float) ((xb-xmin) * escx + mw),
                (float) (h - (f(xb) - y - ymin) * escy - mh));


        // The closing edges drop to value 0, which is the x-axis, and then return to the start.
        // The filled shape is therefore the region between the curve and the axis, including any
        // part below it.
        polyPath.lineTo(
                (float) ((xb-xmin) * escx + mw),
                (float) (h - (-y - ymin) * escy - mh));

        polyPath.lineTo(
                (float) ((xa-xmin) * escx + mw),
                (float) (h - (-y - ymin) * escy - mh));

        polyPath.lineTo(
                (float) ((xa-xmin) * escx + mw),
                (float) (h - (f(xa) - y - ymin) * escy - mh));
        paint_n.setStyle(Paint.Style.FILL);
        // canvas must already be assigned when this runs.
        canvas.drawPath(polyPath, paint_n);

    }

    public double y = 0;
    double escx = 1, escy = 1;

    /**
     * When monomio equals this pattern, textofun and textofun2 add one spinner entry per term. Any
     * other value is used as a template and adds no entries.
     */
    String monomio = "x^\u00ee";
    /**
     * fac has 50 entries. A coef longer than 50 makes textofun and textofun2 fail with an index
     * error for terms past index 1, or for every term when monomio is custom.
     */
    double fac[] = new double[50];
    int idioma = 1;

    String lidioma[][];
    String resultintegra;

    /**
     * Shows the function text in a dialog, with the checkbox choosing textofun or textofun2.
     * Building the text also replaces the fsingulares spinner adapter and resets the spinner to
     * item 0.
     */
    void escupetextofun() {
        final AlertDialog.Builder b = new AlertDialog.Builder(Inicio.this);
        LayoutInflater factory = getLayoutInflater();
        String funss;

        if (((CheckBox) findViewById(R.id.checkBox)).isChecked()) {
            funss = textofun();
            funss = "<div style =\"text-align: justify;\">" + funss + "</div>";
        } else {
            funss = textofun2();
            funss = "<div style =\"text-align: justify;\">" + funss + "</div>";
        }

        final View textEntryView = factory.inflate(R.layout.activity_diadia, null);
        TextView atitu = textEntryView.findViewById(R.id.atitu);
        atitu.setText(lidioma[idioma][31]);
        final Button aboton3 = (Button) textEntryView.findViewById(R.id.aboton3);
        aboton3.setText(lidioma[idioma][28]);
        final Button aboton2 = (Button) textEntryView.findViewById(R.id.aboton2);
        aboton2.setText(lidioma[idioma][77]);
        final TextView adato = textEntryView.findViewById(R.id.adato);

        Spanned sp = Html.fromHtml(funss);
        adato.setText(sp);

        b.setView(textEntryView);

        final AlertDialog alertDialog = b.create();

        aboton2.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                // This copies the displayed text, which is the plain text of the parsed HTML
                // rather than the markup. "html" is only the clip label.
                String texto = adato.getText().toString();
                ClipboardManager clipboard =
                        (ClipboardManager)
                                getSystemService(CLIPBOARD_SERVICE);
                ClipData clip =
                        ClipData.newPlainText("html", texto);
                clipboard.setPrimaryClip(clip);

                Context context = getApplicationContext();
                CharSequence text = lidioma[idioma][51];
                int duration = Toast.LENGTH_SHORT;

                Toast toast = Toast.makeText(context, text, duration);
                toast.show();
                alertDialog.dismiss();
            }
        });

        aboton3.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Same as escupetextofun except that the title uses entry 30 instead of 31.
     */
    void escupetextofun2() {

        final AlertDialog.Builder b = new AlertDialog.Builder(Inicio.this);
        LayoutInflater factory = getLayoutInflater();
        String funss;

        if (((CheckBox) findViewById(R.id.checkBox)).isChecked()) {
            funss = textofun();
            funss = "<div style =\"text-align: justify;\">" + funss + "</div>";
        } else {
            funss = textofun2();
            funss = "<div style =\"text-align: justify;\">" + funss + "</div>";
        }

        String fun = funss;

        final View textEntryView = factory.inflate(R.layout.activity_diadia, null);

        TextView atitu = textEntryView.findViewById(R.id.atitu);
        atitu.setText(lidioma[idioma][30]);

        final Button aboton3 = (Button) textEntryView.findViewById(R.id.aboton3);
        aboton3.setText(lidioma[idioma][28]);

        final Button aboton2 = (Button) textEntryView.findViewById(R.id.aboton2);
        aboton2.setText(lidioma[idioma][77]);

        final TextView adato = textEntryView.findViewById(R.id.adato);
        Spanned sp = Html.fromHtml(fun);
        adato.setText(sp);

        b.setView(textEntryView);

        final AlertDialog alertDialog = b.create();

        aboton2.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                String texto = adato.getText().toString();
                ClipboardManager clipboard =
                        (ClipboardManager)
                                getSystemService(CLIPBOARD_SERVICE);
                ClipData clip =
                        ClipData.newPlainText("html", texto);
                clipboard.setPrimaryClip(clip);

                Context context = getApplicationContext();
                CharSequence text = lidioma[idioma][51];
                int duration = Toast.LENGTH_SHORT;

                Toast toast = Toast.makeText(context, text, duration);
                toast.show();
                alertDialog.dismiss();
            }
        });

        aboton3.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();


    }

    /**
     * Builds the function as HTML from coef, expanded around xvalor. An empty coef gives just
     * "f(x)=" and a spinner holding only the header.
     */
    String textofun() {
        String fun = "f(x)=";
        String signo;
        String monomiof = "x";
        // Spinner entries go here: the header string first, then one entry per term.
        List<Spanned> H = new ArrayList<>();
        H.add(Html.fromHtml(lidioma[idioma][12]));
        String color = "blue";

        String funfor = "f(x)=";
        // Terms from this index on are red, so with 10 coefficients that is indices 8 and 9. With
        // a single coefficient the index is 0, so that one term is red.
        int intervalo = (int) (0.8d * coef.length);
        // For example, xvalor=2 gives "[x-2.0]" and xvalor=-1.5 gives "[x+1.5]".
        if (xvalor > 0) {
            monomiof = "[x-" + xvalor + "]";
        }
        if (xvalor < 0) {
            monomiof = "[x+" + -xvalor + "]";
        }
        if (xvalor == 0) {
            monomiof = "x";
        }

        for (int i = 0; i < coef.length; i++) {
            // Negative coefficients get no sign prefix because their own minus sign is printed.
            if (coef[i] >= 0) {
                signo = "+";
            } else {
                signo = "";
            }

            if (i == intervalo) {
                color = "red";
            }
            if (monomio.equals("x^\u00ee")) {

                // Values are cast to float, so they print with fewer digits than the double would.
                if (i == 0) {
                    funfor = funfor + (float) coef[i];
                }
                if (i == 1) {
                    funfor = funfor + signo + (float) coef[i] + monomiof;
                }
                if (i > 1) {
                    funfor = funfor + signo + (float) coef[i] + monomiof +
                            "<sup><sup><small><small>" + i + "</small></small></sup></sup>";
                }
                if (i == 0) {
                    fun = fun + ("<font color=" + color + ">" + (float) coef[i] + "</font>");
                    H.add(Html.fromHtml("<font color=" + color + ">" + (float) coef[i] + "</font>"));
                }
                if (i == 1) {
                    fun = fun + (signo + "<font color=" + color + ">" + (float) coef[i] + "</font>" + monomiof);
                    H.add(Html.fromHtml(signo + "<font color=" + color + ">" + (float) coef[i] + "</font>" + monomiof));
                }
                if (i > 1) {
                    // Terms from index 2 onward show coef[i]*fac[i] followed by "/i!". Indices 0
                    // and 1 show coef[i] unchanged.
                    fun = fun + (signo + "<font color=" + color + ">" + (float) (coef[i] * fac[i]) +
                            "</font>/" + i + "!" + monomiof + "<sup><sup><small><small>" + i + "</small></small></sup></sup>");
                    H.add(Html.fromHtml(signo + "<font color=" + color + ">" + (float) (coef[i] * fac[i]) +
                            "</font>/" + i + "!" + monomiof + "<sup><sup><small><small>" + i + "</small></small></sup></sup>"));
                }
            } else {
                funfor = funfor + signo + (float) coef[i] +
                        monomio.replace("i", Integer.toString(i)).replace("x", monomiof);
                fun = fun + (signo + "<font color=blue>" + (float) (coef[i] * fac[i]) + "</font>"
                        + monomio.replace("\u00ee", Integer.toString(i)).replace("x", monomiof));
            }
        }

        Spinner funcionesligada = findViewById(R.id.fsingulares);
        ArrayAdapter<Spanned> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, H);
        adapter.setDropDownViewResource(R.layout.custom_fx);
        funcionesligada.setAdapter(adapter);
        funcionesligada.setSelection(0);
        return fun;
    }

    /**
     * Works like textofun, except that terms from index 2 show coef[i] itself with no "/i!". The
     * custom-monomio branch still multiplies by fac[i].
     */
    String textofun2() {
        String fun = "f(x)=";
        String signo;
        String monomiof = "x";
        List<Spanned> H = new ArrayList<>();
        H.add(Html.fromHtml(lidioma[idioma][12]));
        String color = "blue";
        String funfor = "f(x)=";
        int intervalo = (int) (0.8d * coef.length);
        if (xvalor > 0) {
            monomiof = "[x-" + xvalor + "]";
        }
        if (xvalor < 0) {
            monomiof = "[x+" + -xvalor + "]";
        }
        if (xvalor == 0) {
            monomiof = "x";
        }

        for (int i = 0; i < coef.length; i++) {
            if (coef[i] >= 0) {
                signo = "+";
            } else {
                signo = "";
            }

            if (i == intervalo) {
                color = "red";
            }
            if (monomio.equals("x^\u00ee")) {

                if (i == 0) {
                    funfor = funfor + (float) coef[i];
                }
                if (i == 1) {
                    funfor = funfor + signo + (float) coef[i] + monomiof;
                }
                if (i > 1) {
                    funfor = funfor + signo + (float) coef[i] + monomiof +
                            "<sup><sup><small><small>" + i + "</small></small></sup></sup>";
                }
                if (i == 0) {
                    fun = fun + ("<font color=" + color + ">" + (float) coef[i] + "</font>");

                    H.add(Html.fromHtml("<font color=" + color + ">" + (float) coef[i] + "</font>"));

                }
                if (i == 1) {

                    fun = fun + (signo + "<font color=" + color + ">" + (float) coef[i] + "</font>" + monomiof);

                    H.add(Html.fromHtml(signo + "<font color=" + color + ">" + (float) coef[i] + "</font>" + monomiof));

                }
                if (i > 1) {

                    fun = fun + (signo + "<font color=" + color + ">" + (float) (coef[i]) +
                            "</font>" + monomiof + "<sup><sup><small><small>" + i + "</small></small></sup></sup>");

                    H.add(Html.fromHtml(signo + "<font color=" + color + ">" + (float) (coef[i]) +
                            "</font>" + monomiof + "<sup><sup><small><small>" + i + "</small></small></sup></sup>"));

                }
            } else {
                funfor = funfor + signo + (float) coef[i] +
                        monomio.replace("i", Integer.toString(i)).replace("x", monomiof);
                fun = fun + (signo + "<font color=blue>" + (float) (coef[i] * fac[i]) + "</font>"
                        + monomio.replace("\u00ee", Integer.toString(i)).replace("x", monomiof));
            }
        }

        Spinner funcionesligada = findViewById(R.id.fsingulares);


        ArrayAdapter<Spanned> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, H);


        adapter.setDropDownViewResource(R.layout.custom_fx);
        funcionesligada.setAdapter(adapter);
        funcionesligada.setSelection(0);
        return fun;
    }



}
