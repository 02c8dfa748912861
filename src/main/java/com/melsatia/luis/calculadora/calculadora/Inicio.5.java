package com.melsatia.luis.calculadora.calculadora;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.List;

public class Inicio extends Activity {

    public String cadena = "";//Esto es una variable global para usar sobre la pantalla principal.
    public String cadenab = "";//esto es una variable para almacenar texto en la pantalla principal.
    public String anterior = "";//esto es el historial de cadenas
    public String informe_html = "";//esto es el historial de cadenas y sus resultados.
    public String previo = "Rad.<hr>";//Texto referente al modo de trabajar radianes/grados/grados
    public String chivorad = "Rad";//variable para saber si trabajamos con radianes
    /**
     * chivoinv and chivotri hold the label shown on their buttons, which is the mode the next
     * press selects.
     */
    public String chivoinv = "Inv";
    public String chivotri = "Hyp";
    public String funcion = "";//esto en mi variable que almacena la funcion de x
    public String cadenapanel = "";
    /**
     * cuarentayocho is the heading font size in px; cuarentaynueve is changed by textomayor2 and
     * textomenor2 before dibuja().
     */
    int cuarentayocho = 55;
    int cuarentaynueve = 20;

    public List<String> Test = new ArrayList<String>();
    public List<String> hTest = new ArrayList<String>();
    List<String> memos = new ArrayList<String>();

    double resultus = 0;//esto es lo que muestra el resultado.
    double xvalor = 0;


    boolean funciona = false;

    boolean sevenpi = false;
    boolean sevepanel2 = false;
    boolean chivoeliminacte = false;
    boolean severoot = false;
    boolean cambiablex = false;
    boolean dibujable = false;
    boolean resultadobueno = false;//este al ponerse en cierto me muestra que resulto la cadena es resultado sino es un ??? en rojo
    boolean textomeno = true;

    int idioma = 1;


    String[][] lidioma;

    void poner() {
        if (severoot) {
            ponnerpoli();
            return;
        }


        // In the variable panel the panel text is shown, and unless cambiablex is set the rest of
        // the render, including the web view, is skipped.
        if (sevepanel2) {
            ((TextView) findViewById(R.id.vexpt)).setText(cadenapanel);

            if (!cambiablex) {
                return;
            }


            //cambio x
            xvalor = cuantoes(((TextView) findViewById(R.id.vexpt)).getText().toString());
            ((Button) findViewById(R.id.b_x)).setText(Double.toString(xvalor));
            ((Button) findViewById(R.id.fdx)).setText("x\n" + Double.toString(xvalor));
        }

        WebView vv = (WebView) findViewById(R.id.webView);
        vv.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        // The body font is three quarters of the heading size, using integer division: 55 gives
        // 165 / 4 = 41 px.
        String estilo = "<!DOCTYPE html><html>\n<head>" +
                "<meta http-equiv=\"Content-type\" content=\"text/html;charset=UTF-8\">" +
                "<style>td{  padding-right: 10px;padding-left: 10px;}body{text-align: center; padding-right: 10px;padding-left: 10px;font-family: monospace;font-size:" +
                Integer.toString((3 * cuarentayocho / 4)) + "px;}h1{font-size:" + cuarentayocho + "px;}";
        estilo += ".matrix {    position: relative; }\n" +
                ".matrix:before, .matrix:after {\n" +
                "    content: \"\";\n" +
                "    position: absolute;\n" +
                "    top: 0;\n" +
                "    border: 1px solid #000;\n" +
                "    width: 6px;\n" +
                "    height: 100%;\n" +
                "}\n" +
                ".matrix:before {\n" +
                "    left: -6px;\n" +
                "    border-right: 0;\n" +
                "}\n" +
                ".matrix:after {\n" +
                "right: -6px;\n" +
                "border-left: 0;\n" +
                "}";
        estilo += "</style></head>";
        estilo += "<body  style=\"text-align:right\" bgcolor=\"#ffdfb7\">";

        // Subscript digits and special symbols are converted only in the displayed copy; cadena
        // itself keeps them.
        String goodcad = cadena.replace("₁₀", "<sub>10</sub>").replace("₂", "<sub>2</sub>");
        goodcad = goodcad.replace("Γ", "&Gamma;");
        goodcad = goodcad.replace("√", "&#8730;");

        // resultado() is called on every render, even when the result is not shown.
        String good = "<h1 style=\"text-align:right;color:blue;\" >" + Double.toString(resultado()) + "</h1>";

        // chivotri and chivoinv hold the label the button offers next, not the active mode, so the
        // header names the other one: chivotri "Hyp" means trigonometric functions are active, and
        // chivoinv "Inv" means direct functions are active.
        if (chivotri.equals("Hyp")) {
            if (chivoinv.equals("Inv")) {
                previo = "Tri. | Dir. | " + chivorad + ".<hr>";
            } else {
                previo = "Tri. | Inv. | " + chivorad + ".<hr>";
            }
        } else {

            if (chivoinv.equals("Inv")) {
                previo = "Hyp. | Dir. | " + chivorad + ".<hr>";
            } else {
                previo = "Hyp. | Inv. | " + chivorad + ".<hr>";
            }
        }

        if (sevenpi) {
            previo = "RPN. | " + previo;
        }

        if (severoot) {
            previo = lidioma[idioma][57] + previo;
            severoot = false;
        }

        estilo += previo;
        // An empty expression shows only the cursor and the history, with no result line.
        if (cadena.equals("")) {
            estilo += "<h1 style=\"text-align:left;text-decoration:blink;\" >_</h1>";
            estilo += anterior;
            estilo += "</body></html>";
        } else {
            if (resultadobueno) {
                if (sevenpi) {
                    estilo += "<h1 style=\"text-align:left\" >" + goodcad + "<blink>_</blink></h1>";
                    estilo += "<p  style=\"font-style:italic;color:red;text-align:left\" >" + cadenab + "</p>";
                } else {
                    estilo += "<h1 style=\"text-align:left\" >" + goodcad + "<blink>_</blink></h1>";
                }
                estilo += good;

                estilo += anterior;
                estilo += "</body></html>";
            } else {
                //expresion no valida: se muestra ??? en rojo
                estilo += "<h1 style=\"text-align:left\" >" + goodcad + "<blink>_</blink></h1>";
                estilo += "<h1 style=\"text-align:right;color:red;\" >???</h1>";
                estilo += anterior;
                estilo += "</body></html>";
            }
        }

        // Any "x" in a valid expression makes it a function of x, which enables the end, plot and
        // Taylor buttons; otherwise funcion is cleared.
        if (resultadobueno && cadena.contains("x")) {
            funcion = cadena;
            funciona = true;
            dibujable = true;
            ((Button) findViewById(R.id.bfin)).setBackgroundResource(R.drawable.xxx);
            ((Button) findViewById(R.id.bdibuja)).setBackgroundResource(R.drawable.xxx);
            ((Button) findViewById(R.id.btaylor)).setBackgroundResource(R.drawable.xxx);
        } else {
            funcion = "";
            funciona = false;
            dibujable = false;

            ((Button) findViewById(R.id.bfin)).setBackgroundResource(R.drawable.xnulo);
            ((Button) findViewById(R.id.bdibuja)).setBackgroundResource(R.drawable.xnulo);
            ((Button) findViewById(R.id.btaylor)).setBackgroundResource(R.drawable.xnulo);
        }

        // "₁₀" is replaced again here because anterior can still hold the raw subscript
        // characters.
        informe_html = estilo.replace("₁₀", "<sub>10</sub>");

        informe_html = informe_html.replace("<sub>g</sub>", "<font size=\"6\"><sub>g</sub></font>");
        informe_html = informe_html.replace("<sub>o</sub>", "<font size=\"6\"><sub>o</sub></font>");
        // These replacements run over the whole page, header and style block included, so any "*"
        // or "chs" later added to the CSS or the markup would be rewritten as well.
        informe_html = informe_html.replace("*", "&#8226;");
        informe_html = informe_html.replace("chs", "&#8854;");

        informe_html=colorear(informe_html);
        vv.reload();
        vv.getSettings().setLoadWithOverviewMode(true);
        vv.getSettings().setUseWideViewPort(true);

        final WebView finalVv = vv;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // informe_html is read when the callback runs, not when it is posted, so several
                // poner() calls within 10 ms all load the latest page. The delay keeps this load
                // after the reload() above.
                finalVv.loadDataWithBaseURL("",informe_html , "text/html", "UTF-8",null);
            }
        }, 10);

    }

    void noverpanelb(float fufu) {
        RelativeLayout esquina = (RelativeLayout) findViewById(R.id.panelillo);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) esquina.getLayoutParams();
        // The two weights always add up to 2.0: fufu 0 gives 1.5 / 0.5, and fufu 0.5 gives 2.0 /
        // 0, which hides panelaux.
        lp.weight = 1.5f + fufu;
        esquina.setLayoutParams(lp);

        TableLayout esquinaaux = (TableLayout) findViewById(R.id.panelaux);
        lp = (LinearLayout.LayoutParams) esquinaaux.getLayoutParams();
        lp.weight = 0.5f - fufu;
        esquinaaux.setLayoutParams(lp);
    }

    void noverpanel() {
        ((Button) findViewById(R.id.bok)).setVisibility(Button.VISIBLE);
        sevepanel2 = false;
        // About fifty steps of 0.01 are posted at once, each delayed by fufu * 500 ms (fufu 0.3
        // runs at 150 ms), so the animation takes about a quarter of a second. Float accumulation
        // means the last step may fall just short of 0.5.
        for (float fufu = 0; fufu <= 0.5; fufu = (float) (fufu + 0.01)) {
            final float fufuF = fufu;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    noverpanelb(fufuF);
                }
            }, (int) (fufu * 500));
        }
        chivoeliminacte = false;
        desrojear();
    }

    void verpanel() {
        sevepanel2 = true;
        for (float fufu = 0; fufu <= 0.5; fufu = (float) (fufu + 0.01)) {
            // The same schedule is run in reverse, from weight offset 0.5 down to 0, so panelaux
            // grows back.
            final float fufuF = (0.5f - fufu);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    noverpanelb(fufuF);
                }
            }, (int) (fufu * 500));


        }
        rojear();
    }

    public void textomayor(View view) {
        cuarentayocho++;
        guardaini();
        poner();
    }

    public void textomenor(View view) {
        if (textomeno) {
            // In normal mode the heading size cannot go below 20 px. When textomeno is false,
            // after ainv has switched to inverse labels, this button enlarges the text instead.
            if (cuarentayocho > 20) {
                cuarentayocho--;
                guardaini();
            }
        } else {
            cuarentayocho++;
            guardaini();
        }


        poner();
    }
    public void textomayor2(View view) {
        cuarentaynueve++;
        guardaini();
        dibuja();
    }

    public void textomenor2(View view) {
        // cuarentaynueve cannot go below 10 here; textomayor and textomayor2 have no upper bound.
        if (cuarentaynueve > 10) {
            cuarentaynueve--;
            guardaini();
        }
        dibuja();
    }

    public void anpi(View view) {
        sevenpi = !sevenpi;
        //activa o desactiva el modo RPN
        if (sevenpi) {
            ((Button) findViewById(R.id.bnpi)).setBackgroundResource(R.drawable.especial);
        } else {
            ((Button) findViewById(R.id.bnpi)).setBackgroundResource(R.drawable.nulo);
        }
        poner();
    }

    public void afunciona(View view) {
        if (funciona) {
            anadirfx();
            parpadeofx();
        }
    }

    public void anade(String simbolo) {
        // Input containing "→" is ignored. carta[0] requires a non-empty simbolo.
        if (simbolo.contains("→"))
            return;

        char[] carta = simbolo.toCharArray();
        // In panel mode input is accepted only when esnumero passes its first character; otherwise
        // a toast is shown and nothing is added.
        if (sevepanel2) {
            if (esnumero(carta[0])) {
                cadenapanel += simbolo;
                poner();
            } else {
                Toast.makeText(getApplicationContext(), lidioma[idioma][41], Toast.LENGTH_SHORT).show();
            }
        } else {
            cadena += simbolo;
            // Test keeps every prefix of cadena so adel can step back to the previous one.
            Test.add(cadena);
        }
        poner();
    }

    public void compon(String simbolo) {
        //incorpora una a una cadena a la cadena principal, se usa par apegar variables
        if (simbolo.contains("→"))
            return;

        char[] carta = simbolo.toCharArray();
        if (sevepanel2) {
            if (esnumero(carta[0])) {
                cadenapanel += simbolo;
                poner();
            } else {
                Toast.makeText(getApplicationContext(), lidioma[idioma][41], Toast.LENGTH_SHORT).show();
            }
        } else {
            // Characters are added one at a time, each recording its own prefix, so delete removes
            // one character per press. For example, "2.5" pushes "…2", "…2." and "…2.5".
            for (int i = 0; i < simbolo.length(); i++) {
                cadena += simbolo.charAt(i);
                Test.add(cadena);
            }
        }
        poner();
    }

    public void aans(View view) {
        // Double.toString gives exponent forms such as "1.0E-5" for very small or very large
        // values, and the "E" is inserted as well.
        compon(Double.toString(resultus));
    }

    public void amemo(View view) {
        // Once there are at least two entries, the new value goes in at index 1 so index 0 stays
        // where it is; otherwise it is appended.
        if (memos.size() > 1) {
            memos.add(1, Double.toString(resultus));
        } else {
            memos.add(Double.toString(resultus));
        }
        actualizamenoria2();
        ((Spinner) findViewById(R.id.bmin)).setBackgroundResource(R.drawable.xnulo);
    }

    public void ahip(View view) {
        String ht = ((Button) findViewById(R.id.bhyp)).getText().toString();
        String moinv = ((Button) findViewById(R.id.binvtri)).getText().toString();
        if (ht.equals("Tri")) {
            chivotri = "Hyp";
            if (moinv.equals("Dir")) {
                ((Button) findViewById(R.id.bsen)).setText("sin\u02c9\u00b9");
                ((Button) findViewById(R.id.bcos)).setText("cos\u02c9\u00b9");
                ((Button) findViewById(R.id.btan)).setText("tan\u02c9\u00b9");
            } else {
                ((Button) findViewById(R.id.bsen)).setText("sin");
                ((Button) findViewById(R.id.bcos)).setText("cos");
                ((Button) findViewById(R.id.btan)).setText("tan");
            }
        } else {
            chivotri = "Tri";
            if (moinv.equals("Dir")) {
                ((Button) findViewById(R.id.bsen)).setText("Sh\u02c9\u00b9");
                ((Button) findViewById(R.id.bcos)).setText("Ch\u02c9\u00b9");
                ((Button) findViewById(R.id.btan)).setText("Th\u02c9\u00b9");
            } else {
                ((Button) findViewById(R.id.bsen)).setText("Sh");
                ((Button) findViewById(R.id.bcos)).setText("Ch");
                ((Button) findViewById(R.id.btan)).setText("Th");
            }
        }


        ((Button) findViewById(R.id.bhyp)).setText(chivotri);
        poner();
        parpadeohyp();
    }

    public void ainv(View view) {
        String ht = ((Button) findViewById(R.id.bhyp)).getText().toString();
        String moinv = ((Button) findViewById(R.id.binvtri)).getText().toString();
        if (ht.equals("Hyp")) {//funciones trigonometricas
            if (moinv.equals("Inv")) {
                chivoinv = "Dir";
                ((Button) findViewById(R.id.bsen)).setText("sin\u02c9\u00b9");
                ((Button) findViewById(R.id.bcos)).setText("cos\u02c9\u00b9");
                ((Button) findViewById(R.id.btan)).setText("tan\u02c9\u00b9");
                ((Button) findViewById(R.id.bln)).setText("e\u02b8");
                ((Button) findViewById(R.id.blog)).setText("10\u02b8");
                ((Button) findViewById(R.id.blg2)).setText("2\u02b8");
                ((Button) findViewById(R.id.bint)).setText("frac");
                ((Button) findViewById(R.id.btaylor)).setText("∑S(n)");
                ((Button) findViewById(R.id.letramenos)).setBackgroundResource(R.drawable.masmas);
                textomeno=false;

            }
            // The two ifs are not chained with else, but both test moinv, which was read before
            // chivoinv changes, so at most one branch runs per press.
            if (moinv.equals("Dir")) {
                chivoinv = "Inv";
                ((Button) findViewById(R.id.bsen)).setText("sin");
                ((Button) findViewById(R.id.bcos)).setText("cos");
                ((Button) findViewById(R.id.btan)).setText("tan");
                ((Button) findViewById(R.id.bln)).setText("ln");
                ((Button) findViewById(R.id.blog)).setText("log₁₀");
                ((Button) findViewById(R.id.blg2)).setText("log₂");
                ((Button) findViewById(R.id.bint)).setText("int");
                ((Button) findViewById(R.id.btaylor)).setText("Taylor");
                ((Button) findViewById(R.id.letramenos)).setBackgroundResource(R.drawable.menomeno);
                textomeno=true;

            }
        } else {//funciones hiperbolicas
            if (moinv.equals("Inv")) {
                chivoinv = "Dir";
                ((Button) findViewById(R.id.bsen)).setText("Sh\u02c9\u00b9");
                ((Button) findViewById(R.id.bcos)).setText("Ch\u02c9\u00b9");
                ((Button) findViewById(R.id.btan)).setText("Th\u02c9\u00b9");
                ((Button) findViewById(R.id.bln)).setText("e^");
                ((Button) findViewById(R.id.blog)).setText("10^");
                ((Button) findViewById(R.id.blg2)).setText("2^");
                ((Button) findViewById(R.id.bint)).setText("frac");
                ((Button) findViewById(R.id.btaylor)).setText("∑S(n)");
                ((Button) findViewById(R.id.letramenos)).setBackgroundResource(R.drawable.masmas);
                textomeno=false;

            }
            if (moinv.equals("Dir")) {
                chivoinv = "Inv";
                ((Button) findViewById(R.id.bsen)).setText("SH");
                ((Button) findViewById(R.id.bcos)).setText("CH");
                ((Button) findViewById(R.id.btan)).setText("TH");
                ((Button) findViewById(R.id.bln)).setText("ln");
                ((Button) findViewById(R.id.blog)).setText("log₁₀");
                ((Button) findViewById(R.id.blg2)).setText("log₂");
                ((Button) findViewById(R.id.bint)).setText("int");
                ((Button) findViewById(R.id.btaylor)).setText("Taylor");
                ((Button) findViewById(R.id.letramenos)).setBackgroundResource(R.drawable.menomeno);
                textomeno=true;

            }
        }


        ((Button) findViewById(R.id.binvtri)).setText(chivoinv);
        poner();
        parpadeoinv();
    }

    /**
     * With noparpadear true only chivoinv flips; with it false only chivotri flips. Button labels
     * are chosen from the texts read on entry, the bhyp and binvtri texts are not updated, and
     * nothing is redrawn here.
     */
    void invtri(boolean noparpadear) {
        String ht = ((Button) findViewById(R.id.bhyp)).getText().toString();
        String moinv = ((Button) findViewById(R.id.binvtri)).getText().toString();
        if (ht.equals("Hyp")) {
            if (!noparpadear) {
                chivotri = "Tri";
            }
            if (moinv.equals("Inv")) {
                if (noparpadear) {
                    chivoinv = "Dir";
                }
                ((Button) findViewById(R.id.bsen)).setText("sin\u02c9\u00b9");
                ((Button) findViewById(R.id.bcos)).setText("cos\u02c9\u00b9");
                ((Button) findViewById(R.id.btan)).setText("tan\u02c9\u00b9");
                ((Button) findViewById(R.id.bln)).setText("e^");
                ((Button) findViewById(R.id.blog)).setText("10^");
                ((Button) findViewById(R.id.blg2)).setText("2^");

            }
            if (moinv.equals("Dir")) {
                if (noparpadear) {
                    chivoinv = "Inv";
                }
                ((Button) findViewById(R.id.bsen)).setText("sin");
                ((Button) findViewById(R.id.bcos)).setText("cos");
                ((Button) findViewById(R.id.btan)).setText("tan");
                ((Button) findViewById(R.id.bln)).setText("ln");
                ((Button) findViewById(R.id.blog)).setText("log₁₀");
                ((Button) findViewById(R.id.blg2)).setText("log₂");

            }
        } else {
            if (!noparpadear) {
                chivotri = "Hyp";
            }
            if (moinv.equals("Inv")) {
                if (noparpadear) {
                    chivoinv = "Dir";
                }
                ((Button) findViewById(R.id.bsen)).setText("SH\u02c9\u00b9");
                ((Button) findViewById(R.id.bcos)).setText("CH\u02c9\u00b9");
                ((Button) findViewById(R.id.btan)).setText("TH\u02c9\u00b9");
                ((Button) findViewById(R.id.bln)).setText("e^");
                ((Button) findViewById(R.id.blog)).setText("10^");
                ((Button) findViewById(R.id.blg2)).setText("2^");

            }
            if (moinv.equals("Dir")) {
                if (noparpadear) {
                    chivoinv = "Inv";
                }
                ((Button) findViewById(R.id.bsen)).setText("SH");
                ((Button) findViewById(R.id.bcos)).setText("CH");
                ((Button) findViewById(R.id.btan)).setText("TH");
                ((Button) findViewById(R.id.bln)).setText("ln");
                ((Button) findViewById(R.id.blog)).setText("log₁₀");
                ((Button) findViewById(R.id.blg2)).setText("log₂");

            }
        }
    }

    public void agrados(View view) {
        //rota el modo angular: Rad -> Deg -> Gra -> Rad
        String orad = ((Button) findViewById(R.id.brad)).getText().toString();
        if (orad.equals("Rad")) {
            chivorad = "Deg";
        }
        if (orad.equals("Deg")) {
            chivorad = "Gra";
        }
        // The ifs test orad, read once from the button, so exactly one step of Rad -> Deg -> Gra
        // -> Rad happens; any other button text leaves chivorad unchanged.
        if (orad.equals("Gra")) {
            chivorad = "Rad";
        }
        ((Button) findViewById(R.id.brad)).setText(chivorad);
        poner();
    }

    public void adel(View view) {
        // While chivoeliminacte is set, both delete and clear are ignored; noverpanel resets it.
        if (chivoeliminacte) {
            return;
        }
        // Once cadenapanel is empty, delete falls through and acts on the main expression instead.
        if (sevepanel2) {// suprime en el caso del visor de variables
            if (cadenapanel.length() > 0) {
                cadenapanel = cadenapanel.substring(0, cadenapanel.length() - 1);
                poner();
                return;
            }

        }
        int i = Test.size() - 1;
        // i > 0 needs at least two stored prefixes; the step back restores the one before the
        // last.
        if (i > 0) {
            Test.remove(i);
            i--;
            cadena = Test.get((i));
            // Deleting back to an empty expression also drops the newest history entry.
            if (cadena.equals("")) {
                i = hTest.size() - 1;
                anterior = "";

                if (i > 0) {
                    hTest.remove((i));

                    for (int j = 0; j < hTest.size(); j++) {
                        // Prepending makes the last element of hTest show first: [a, b] gives
                        // "<hr>b<hr>a".
                        anterior = "<hr>" + hTest.get(j) + anterior;
                    }
                } else {
                    // A history holding a single entry is cleared rather than rebuilt.
                    hTest.clear();
                }

            }
            poner();
        } else {

            i = hTest.size() - 1;
            anterior = "";
            if (i > 0) {
                hTest.remove((i));

                for (int j = 0; j < hTest.size(); j++) {
                    anterior = "<hr>" + hTest.get(j) + anterior;
                }
            } else {
                hTest.clear();
            }

            aac(view);
        }
    }

    public void aac(View view) {

        if (chivoeliminacte) {
            return;
        }
        // In panel mode only the panel text is cleared; cadena and the Test prefixes are left
        // alone.
        if (sevepanel2) {
            cadenapanel = "";
            poner();
            return;
        }
        cadena = "";
        poner();
    }

    public void auno(View view) {
        anade("1");
    }

    public void ados(View view) {
        anade("2");
    }

    public void atres(View view) {
        anade("3");
    }

    public void acuatro(View view) {
        anade("4");
    }

    public void acinco(View view) {
        anade("5");
    }

    public void aseis(View view) {
        anade("6");
    }

    public void asie(View view) {
        anade("7");
    }

    public void aocho(View view) {
        anade("8");
    }

    public void anueve(View view) {
        anade("9");
    }

    public void acero(View view) {
        anade("0");
    }

    public void apunto(View view) {
        anade(".");
    }

    public void amas(View view) {
        anade("+");
    }

    public void amenos(View view) {
        anade("-");
    }

    public void apor(View view) {
        anade("*");
    }

    public void adiv(View view) {
        anade("/");
    }

    public void aabre(View view) {
        anade("(");
    }

    public void acerra(View view) {
        anade(")");
    }

    public void apot(View view) {
        anade("^");
    }


}
