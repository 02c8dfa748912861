package com.melsatia.luis.calculadora.calculadora;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;
import net.objecthunter.exp4j.function.Function;

public class Inicio extends Activity {
    int idioma = 1;
    String[][] lidioma;
    int cuarentayocho = 55; // medida de letra de codigo
    int cuarentaynueve = 20;
    String[] colores = new String[]{"blue", "red", "green", "Yellow", "magenta", "cyan", "white", "gray"};

    List<String> memocte = new ArrayList<>();
    List<String> memofx = new ArrayList<>();
    public String cadena = "", cadenab = "", informe_html = "";
    public List<String> hTest = new ArrayList<>();
    double xvalor = 0;
    boolean severoot = false, resultadobueno = false, hayserie = false;
    Expression esp;
    Function zetta, gamma, ashy, achy, athy, frac, ent,
            tangra, cosgra, sengra, atangra, acosgra, asengra,
            tandeg, cosdeg, sendeg, atandeg, acosdeg, asendeg;
    String coeficientespol;
    public double T;
    int expT;
    double resultadoserie;


    /** lectura de archivo de textos opciones **/
    void leeini() {
        String linea;
        try {
            // The file lines are, in order: code font size, second size, language index,
            // polynomial coefficients, and the T exponent. A missing line leaves that field at its
            // current value.
            File inFile = new File(getFilesDir(), "Inicio.dat");
            BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(inFile)));
            if ((linea = reader.readLine()) != null) {
                cuarentayocho = (int) cuantoes(linea);
            }
            if ((linea = reader.readLine()) != null) {
                cuarentaynueve = (int) cuantoes(linea);
            }
            if ((linea = reader.readLine()) != null) {
                idioma = (int) cuantoes(linea);
            }
            if ((linea = reader.readLine()) != null) {
                coeficientespol = linea;
            }
            if ((linea = reader.readLine()) != null) {
                expT = (int) cuantoes(linea);
            }
            // expT is kept within 2..10, so T lies between 1e-2 and 1e-10. For example, expT = 6
            // gives T = 1e-6. A missing fifth line leaves expT at 0, which becomes 2.
            if (expT < 2) expT = 2;
            if (expT > 10) expT = 10;  // limita el exponente de T
            T = Math.pow(10.0, -expT);
        } catch (Exception e) {
/** inicialización ***/
            memocte.add("\u03c0");
            memocte.add("e");
            guardaini();
        }
        adaptactes();
        Idiomar();
    }

    void leectes() {
        try {
            memocte.clear();
            // The first three entries always come from language strings 5, 4 and 3. The user
            // constants are appended one per line after them.
            memocte.add(lidioma[idioma][5]);
            memocte.add(lidioma[idioma][4]);
            memocte.add(lidioma[idioma][3]);
            FileReader reader = new FileReader(getFilesDir().getAbsolutePath() + "/Constantes.dat");
            BufferedReader myReader = new BufferedReader(reader);
            String linea;
            while ((linea = myReader.readLine()) != null) {
                memocte.add(linea);
            }
            reader.close();
        } catch (Exception e) {
            // On failure the list is rebuilt with the three fixed entries plus π and e, and saved.
            memocte.clear();
            memocte.add(lidioma[idioma][5]);
            memocte.add(lidioma[idioma][4]);
            memocte.add(lidioma[idioma][3]);
            memocte.add("\u03c0");
            memocte.add("e");

            guardarctes();
        }
        adaptactes();
    }

    void adaptactes() {
        Spinner spinner = (Spinner) findViewById(R.id.botros);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, memocte);
        dataAdapter.setDropDownViewResource(R.layout.custom_cte);
        spinner.setAdapter(dataAdapter);
        spinner.setSelection(0);
    }
    /**reconocimiento de los simbolos especiales
     convertidos a ingles en los resultados**/

    public String reconoce(String cadenax) {
        return cadenax
                .replace("\u03c0", "3.14159265358979")
                .replace("e", "2.71828182845905")
                .replace("\u221a", "sqrt")//raiz cuadrada
                .replace("Sh\u02c9\u00b9", "ash")
                .replace("Ch\u02c9\u00b9", "ach")
                .replace("Th\u02c9\u00b9", "ash")
                .replace("Ch", "cosh")
                .replace("Sh", "sinh")
                .replace("Th", "tanh")
                .replace("log\u2081\u2080", "0.434294481903252*log")
                .replace("ln", "log")
                .replace("log\u2082", "1.44269504088896*log")
                .replace("sin<sub>o</sub>\u02c9\u00b9", "asendeg")
                .replace("cos<sub>o</sub>\u02c9\u00b9", "acosdeg")
                .replace("tan<sub>o</sub>\u02c9\u00b9", "atandeg")
                .replace("sin<sub>g</sub>\u02c9\u00b9", "asengra")
                .replace("cos<sub>g</sub>\u02c9\u00b9", "acosgra")
                .replace("tan<sub>g</sub>\u02c9\u00b9", "atangra")
                .replace("sin<sub>o</sub>", "sendeg")
                .replace("cos<sub>o</sub>", "cosdeg")
                .replace("tan<sub>o</sub>", "tandeg")
                .replace("sin<sub>g</sub>", "sengra")
                .replace("cos<sub>g</sub>", "cosgra")
                .replace("tan<sub>g</sub>", "tangra")
                .replace("cos\u02c9\u00b9", "acos")
                .replace("sin\u02c9\u00b9", "asin")
                .replace("tan\u02c9\u00b9", "atan");
    }

    /**  seudos de las funciones **/
    //Zeta: suma de la serie 1/n^x
    double Zeta(double x) {
        // This is a partial sum of 999,999 terms. For x = 2 the tail left out is about
        // 1/1,000,000, so the result is near 1.644933. For x <= 1 the sum keeps growing with the
        // term count.
        double fz8 = 0;
        for (int k = 1; k < 1000000; k++) {
            fz8 += 1 / Math.pow(k, x);
        }
        return (float) fz8;
    }

    double gama(double a) {
        int n;
        double g = 1;
        // For whole a this returns (a-1)!, so a = 5 gives 1*2*3*4 = 24. Both 0 and 1 give 1.
        if (fix(a) == a) {
            if (a == 0 || a == 1) g = 1;
            else {
                for (n = 1; n <= (a - 1); n++) g = g * n;
            }
        } else {
            if (a > 3) {
                for (int z = 1; z >= (fix(a) - 1); z++) {
                    a = a - 1;
                    g = g * a;
                }
                double pi = Math.exp(-0.577215664901533 * a) / a;
                for (n = 1; n <= 999; n++) pi = (pi * pou((a / n) + 1, -1) * Math.exp(a / n));
                g = g * pi;
            } else {
                // This is the Weierstrass product Γ(a) = e^(-γa)/a · Π (1 + a/n)^-1 e^(a/n), with
                // γ = 0.5772..., truncated after 999 factors.
                g = Math.exp(a * (-0.577215664901533)) / a;
                for (n = 1; n <= 999; n++) {
                    g = g * pou((a / n) + 1, -1) * Math.exp(a / n);
                }
            }
        }
        return g;
    }

    double pou(double a, double p) {
        // Negative powers are taken as the reciprocal of the positive power, and p = 0 gives 1 for
        // any base.
        if (p == 0) return 1;
        else if (p > 0) return Math.pow(a, p);
        else return 1 / Math.pow(a, -p);
    }

    /**  pasar simbolos de parametros de usuario**/
    private String desconvierte(String resultadofx) {
        // Each Greek letter becomes the same display spelling that reconoce recognises, so the
        // step text uses the notation shown on the keys.
        resultadofx = resultadofx
                .replace("\u03b1", "sin<sub>o</sub>\u02c9\u00b9")
                .replace("\u03b2", "cos<sub>o</sub>\u02c9\u00b9")
                .replace("\u03c1", "tan<sub>o</sub>\u02c9\u00b9")
                .replace("\u03b4", "sin<sub>g</sub>\u02c9\u00b9")
                .replace("\u03b5", "cos<sub>g</sub>\u02c9\u00b9")
                .replace("\u03b7", "tan<sub>g</sub>\u02c9\u00b9")
                .replace("\u03b8", "sin<sub>o</sub>")
                .replace("\u03bb", "cos<sub>o</sub>")
                .replace("\u03bc", "tan<sub>o</sub>")
                .replace("\u03bd", "sin<sub>g</sub>")
                .replace("\u03be", "cos<sub>g</sub>")
                .replace("\u03bf", "tan<sub>g</sub>")
                .replace("\u03c3", "sin\u02c9\u00b9")
                .replace("\u03c4", "cos\u02c9\u00b9")
                .replace("\u03c5", "tan\u02c9\u00b9");
        return resultadofx;

    }

    /** resultado basico **/
    public double resultado() {
        // A precomputed series result is returned once, and the flag is cleared so the next call
        // evaluates the expression again.
        if (hayserie) {
            hayserie = false;
            return resultadoserie;
        }
        double resultadofx = 0;
        resultadobueno = false;
        String cadenax = reconoce(cadena);//truco conversion de especiales
        try {
            // resultadobueno is set before building. An ArithmeticException from evaluation counts
            // as a valid result of 0, while any other failure (such as a parse error) marks it
            // invalid.
            resultadobueno = true;
            esp = new ExpressionBuilder(cadenax)
                    .function(zetta)
                    .function(sendeg)
                    .function(cosdeg)
                    .function(tandeg)
                    .function(sengra)
                    .function(cosgra)
                    .function(tangra)
                    .function(asendeg)
                    .function(acosdeg)
                    .function(atandeg)
                    .function(asengra)
                    .function(acosgra)
                    .function(atangra)
                    .function(ashy)
                    .function(achy)
                    .function(athy)
                    .function(gamma)
                    .function(ent)
                    .function(frac)
                    .variables("x")
                    .build();
            // x is the only variable the expression may use.
            esp.setVariable("x", xvalor);
            resultadofx = resultado2(esp.evaluate());
        } catch (ArithmeticException Ae) {
            resultadobueno = true;
            resultadofx = 0;
        } catch (Exception e) {
            resultadobueno = false;
            resultadofx = 0;
        }
        //control de error al evaluar
        if (Double.isNaN(resultadofx)) resultadobueno = false;
        /* pasos a mostrar si los hay */
        try {
            // The steps are built from cadena, the display form, not from the converted string.
            // The Greek placeholders they contain are turned back into display text by
            // desconvierte.
            Functionz function = new Functionz(cadena);
            cadenab = "";
            Stack pila = function.toStack();
            while (!pila.isEmpty()) {
                // Popping yields the elements in reverse push order.
                cadenab += " " + pila.pop();
            }
            cadenab = desconvierte(cadenab)
                    .replace("\u2081\u2080", "<sub>10</sub>")//coloca subindices
                    .replace("\u2082", "<sub>2</sub>")
                    .replace("\u0393", "&Gamma;")
                    .replace("\u221a", "&#8730;");
            cadenab = "<i>" + cadenab + "</i>";
        } catch (Exception e) {
            // Any failure while building the steps shows "---" instead.
            cadenab = "---";
        }
        return resultadofx;
    }

    /** resultado2 redondea el resultado cuando sobran decimales **/
    double resultado2(double dx) {
        // Double.toString(0.1 + 0.2) gives "0.30000000000000004" (19 chars). Rounding at 13
        // decimals gives "0.3" (3 chars), and 19 > 3 + 4, so 0.3 is returned. Strings under 13
        // chars are returned untouched.
        String sx;
        sx = Double.toString(dx);
        String sy[] = sx.split("E");
        String mm = sy[0];
        int cr = mm.length();
        if (cr < 13) return dx;
        if (sy.length > 1) {
            double ex = cuantoes(sy[1]);

            // 10E12 is 1e13, so the mantissa is rounded to 13 decimals. The result is then
            // rescaled by 10^exponent through BigDecimal.
            sx = Double.toString(Math.rint(cuantoes(mm) * 10E12) / 10E12);
            int d = sx.length();
            if (cr <= d + 4 || cr <= 9) return dx;
            else return (BigDecimal.valueOf(Math.pow(10, ex)).multiply(BigDecimal.valueOf(cuantoes(sx)))).doubleValue();
        } else {
            sx = Double.toString(Math.rint(dx * 10E12) / 10E12);
            int d = sx.length();
            // The cap at 20 applies only to the plain-notation branch.
            if (cr > 20) cr = 20;
            if (cr <= d + 4 || cr <= 9) return dx;
            else return cuantoes(sx);
        }
    }

    /**
     * Same scheme as resultado2, but 10E5 is 1e6, so it rounds to 6 decimals, and only strings of
     * 6 or more chars are touched.
     */
    double resultado3(double dx) {
        String sx;
        sx = Double.toString(dx);
        String sy[] = sx.split("E");
        String mm = sy[0];
        int cr = mm.length();
        if (cr < 6) return dx;
        if (sy.length > 1) {
            double ex = cuantoes(sy[1]);

            sx = Double.toString(Math.rint(cuantoes(mm) * 10E5) / 10E5);
            int d = sx.length();
            if (cr <= d + 4 || cr <= 9) return dx;
            else return (BigDecimal.valueOf(Math.pow(10, ex)).multiply(BigDecimal.valueOf(cuantoes(sx)))).doubleValue();
        } else {
            sx = Double.toString(Math.rint(dx * 10E5) / 10E5);
            int d = sx.length();
            if (cr > 20) cr = 20;
            if (cr <= d + 4 || cr <= 9) return dx;
            else return cuantoes(sx);
        }
    }

    /**
     * Colours follow nesting depth over the 8 entries of colores, wrapping at 8. An opening paren
     * uses the current index and then advances, and a closing paren steps back first, so matching
     * parens share a colour. "((x))" gives blue, red, x, red, blue.
     */
    String colorear(String cadena) {
        char[] caracter = cadena.toCharArray();
        String res = "";
        int k, cidexp = 0;
        for (k = 0; k < caracter.length; k++) {
            if (caracter[k] == '(') {
                res = res + "<font color=" + '"' + colores[cidexp] + '"' + ">" + caracter[k] + "</font>";
                cidexp++;
                if (cidexp > 7) cidexp = 0;
            } else if (caracter[k] == ')') {
                cidexp--;
                // A surplus closing paren wraps to the last colour instead of indexing below zero.
                if (cidexp < 0) cidexp = 7;
                res = res + "<font color=" + '"' + colores[cidexp] + '"' + ">" + caracter[k] + "</font>";
            } else res = res + caracter[k];
        }
        return res;
    }

    void ponnerpoli() {
        final WebView webView = findViewById(R.id.webView);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // The body font is 3/4 of cuarentayocho, using integer division, so 55 gives 41px.
        String cabecera = "<!DOCTYPE html><html>\n" + "<head><meta http-equiv=\"Content-type\" content=\"text/html;charset=UTF-8\"><style>"
                + "td{  padding-right: 10px;padding-left: 10px;}" + "body{text-align: center; padding-right: 10px;padding-left: 10px;"
                + "font-family: monospace;font-size:" + Integer.toString(Inicio.this.cuarentayocho * 3 / 4) + "px;}"
                + "h1{font-size:" + cuarentayocho + "px;}";
        cabecera = cabecera + ".matrix {    position: relative; }\n" + ".matrix:before, .matrix:after {\n" +
                "    content: \"\";\n" + "    position: absolute;\n" + "    top: 0;\n" + "    border: 1px solid #000;\n" +
                "    width: 6px;\n" + "    height: 100%;\n" + "}\n" + ".matrix:before {\n" + "    left: -6px;\n" +
                "    border-right: 0;\n" + "}\n" + ".matrix:after {\n" + "right: -6px;\n" + "border-left: 0;\n" +
                "}</style></head>";
        String cuerpo = cabecera + "<body  style=\"text-align:center\" bgcolor=\"#ffdfb7\">";
        String pri = "<h1 style=\"text-align:center;color:blue;\" >" + hTest.get(hTest.size() - 1);
        informe_html = informe_html.replace("\n", "<br>") + "</body></html>";
        pri = pri.replace("P(x):", lidioma[idioma][54] + "\n");
        pri = pri.replace(lidioma[idioma][55] + "<br>", lidioma[idioma][55] + "</h1>");
        informe_html = (cuerpo + pri).replace(" P(x) = ", "");
        informe_html += "</body></html>";
        // The page is loaded 10 ms after reload through a Handler, and the Runnable reads
        // informe_html at that moment.
        webView.reload();
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            public void run() {
                webView.loadDataWithBaseURL("", informe_html, "text/html", "UTF-8", null);
            }
        }, 10L);
        severoot = false;

        String lafuncion = pintaecucalc(coeficientespol);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        final View view2 = inflater.inflate(R.layout.activity_diadia, null);
        TextView atitu = view2.findViewById(R.id.atitu);
        atitu.setText(lidioma[idioma][64]);
        Button botcan = view2.findViewById(R.id.aboton3);
        botcan.setText(lidioma[idioma][7]);
        final Button guardar = view2.findViewById(R.id.aboton2);
        guardar.setText(lidioma[idioma][8]);
        TextView datos = view2.findViewById(R.id.adato);
        datos.setText(Html.fromHtml("<br><div style =\"text-align: center;\"><font color=\"blue\"><b>" + lidioma[idioma][63] + "</b></font><br><br><font color=\"red\">" + lafuncion + "</font></div>"));
        builder.setView(view2);
        final AlertDialog alertDialog = builder.create();
        guardar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The saved function is appended to memofx and then persisted.
                memofx.add(lafuncion);
                guardafunciones();
                parpadeofx();
                alertDialog.dismiss();
            }
        });
        botcan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    void ponermcm(String mcm) {
        final WebView webView = findViewById(R.id.webView);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        String cabecera = "<!DOCTYPE html><html>\n" + "<head><meta http-equiv=\"Content-type\" content=\"text/html;charset=UTF-8\"><style>"
                + "td{  padding-right: 10px;padding-left: 10px;}" + "body{text-align: center; padding-right: 10px;padding-left: 10px;"
                + "font-family: monospace;font-size:" + Integer.toString(Inicio.this.cuarentayocho * 3 / 4) + "px;}"
                + "h1{font-size:" + cuarentayocho + "px;}";
        cabecera = cabecera + ".matrix {    position: relative; }\n" + ".matrix:before, .matrix:after {\n" +
                "    content: \"\";\n" + "    position: absolute;\n" + "    top: 0;\n" + "    border: 1px solid #000;\n" +
                "    width: 6px;\n" + "    height: 100%;\n" + "}\n" + ".matrix:before {\n" + "    left: -6px;\n" +
                "    border-right: 0;\n" + "}\n" + ".matrix:after {\n" + "right: -6px;\n" + "border-left: 0;\n" +
                "}</style></head>";
        informe_html = cabecera + "<body  style=\"text-align:center\" bgcolor=\"#ffdfb7\">";
        informe_html += mcm;
        webView.reload();
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        final Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            public void run() {
                webView.loadDataWithBaseURL("", informe_html, "text/html", "UTF-8", null);
            }
        }, 10L);
    }
}
