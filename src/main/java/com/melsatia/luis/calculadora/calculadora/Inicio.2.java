package com.melsatia.luis.calculadora.calculadora;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

public class Inicio extends Activity {
    /**
     * Stopping tolerance for Bairstow, in percent, since relative errors are multiplied by 100.
     */
    public double T;
    String teto;
    public String cadena = "";
    public String cadenapanel = "";
    public String coeftemporal;
    List<String> memocte = new ArrayList<String>();
    /**
     * Entries 0-3 are a fixed header ("F→" plus three language labels); user functions follow from
     * index 4.
     */
    List<String> memofx = new ArrayList<String>();
    double resultus = 0;
    boolean sepuecte = false;
    boolean chivoeliminafx = false;
    /**
     * Coefficients still unsolved in Bairstow; this drops by 2 per factor removed.
     */
    int n;
    double[] rre;
    double[] iim;
    final List<String> memofx2 = new ArrayList<>();
    int idioma=1;
    String lidioma[][];

    // Bairstow's method; each root found is then replaced by its reciprocal and appended to teto.
    public void Bairstow(double[] a, double r, double s, double[] rre, double[] iim) {
        int i;
        double deter, dr, ds, errorr = 1., errors = 1.;
        // After this the fields and parameters are the same arrays, so writes through this.rre
        // reach the caller's arrays.
        this.rre = rre;
        this.iim = iim;

        n = a.length;
        double[] b = new double[n];
        double[] c = new double[n];

        // Only four or more coefficients go through the quadratic-factor loop. Degrees 2 and 1 are
        // solved directly below.
        for (int iteracion = 0; iteracion < 100 && n > 3; iteracion++) {
            do {
                Division_Derivada(a, b, c, r, s, n);

                deter = c[2] * c[2] - c[3] * c[1];
                if (deter != 0) {
                    dr = (-b[1] * c[2] + b[0] * c[3]) / deter;
                    ds = (-b[0] * c[2] + b[1] * c[1]) / deter;
                    r += dr;
                    s += ds;

                    if (r != 0)
                        errorr = Math.abs(dr / r) * 100;
                    if (s != 0)
                        errors = Math.abs(ds / s) * 100;
                } else {
                    // A zero determinant would divide by zero, so r and s jump to new starting
                    // values and the outer pass counter restarts. Every restart grants another 100
                    // passes.
                    r = 1 + (r * 5);
                    s += 1;
                    iteracion = 0;
                }
            } while (errorr > T && errors > T);

            raices(r, s, rre, iim, n);
            n -= 2;

            // Deflation: b[2..n-1] is the quotient left after removing x² - r·x - s. It overwrites
            // the caller's array a in place.
            for (i = 0; i < n; i++)
                a[i] = b[i + 2];
            if (n < 4)
                break;
        }

        // Three coefficients left means a2·x² + a1·x + a0. This is rewritten as x² - r·x - s with
        // r = -a1/a2 and s = -a0/a2 so raices can be reused. Otherwise two are left, and the
        // single root is -a0/a1.
        if (n == 3) {
            raices(-a[1] / a[2], -a[0] / a[2], rre, iim, n);
        } else {
            rre[n - 1] = -a[0] / a[1];
            n--;
            iim[n] = 0;
        }
        //FINAL
        double modulo;
        // Roots sit at indices 1 to length-1, and no step above ever writes index 0, so the loop
        // skips it. Each root z becomes 1/z = conj(z)/|z|². For example, 1+i has |z|² = 2 and
        // becomes 0.5-0.5i, and 2 becomes 0.5.
        for (int iter = 1; iter < rre.length; iter++) {
            modulo = (rre[iter] * rre[iter]) + (iim[iter] * iim[iter]);
            // A zero root would give 0/0 here. Using 1 as the divisor keeps it at 0 instead of
            // NaN.
            if (modulo == 0) {
                modulo = 1;
            }
            this.rre[iter] = rre[iter] / modulo;
            this.iim[iter] = -(iim[iter] / modulo);
            if (this.iim[iter] == 0) {
                // The float cast shortens the printed digits. A positive imaginary part needs its
                // own "+"; a negative one prints its minus sign.
                teto += "\nx<sub><small>" + iter + "</small></sub>= " + (float) (this.rre[iter]);
            } else if (this.iim[iter] > 0) {
                teto += "\nx<sub><small>" + iter + "</small></sub>= " + (float) (this.rre[iter]) + " +" + (float) (this.iim[iter]) + "i";
            } else {
                teto += "\nx<sub><small>" + iter + "</small></sub>= " + (float) (this.rre[iter]) + " " + (float) (this.iim[iter]) + "i";
            }
        }
    }

    /**
     * a holds coefficients in ascending powers, with a[n-1] leading. b gets the quotient of
     * dividing by x² - r·x - s, and b[0], b[1] are the remainder. c repeats the division on b and
     * supplies the derivatives used by the update. The update reads c[3], which the caller's n > 3
     * guard covers.
     */
    public void Division_Derivada(double[] a, double[] b, double[] c, double r, double s, int n) {
        b[n - 1] = a[n - 1];
        b[n - 2] = a[n - 2] + b[n - 1] * r;
        c[n - 1] = b[n - 1];
        c[n - 2] = b[n - 2] + c[n - 1] * r;

        for (int i = n - 3; i >= 0; i--) {
            b[i] = a[i] + b[i + 1] * r + b[i + 2] * s;
            c[i] = b[i] + c[i + 1] * r + c[i + 2] * s;
        }
    }

    /**
     * Writes both roots of x² - r·x - s into slots n-1 and n-2. For r = 3, s = -2, delta = 1 and
     * the roots are 2 and 1. A zero delta takes the second branch and gives two equal real roots
     * with imaginary part 0.
     */
    public void raices(double r, double s, double[] rre, double[] iim, int n) {
        double delta = (r * r) + (4 * s);

        if (delta > 0) {
            rre[n - 1] = (r + Math.sqrt(delta)) / 2;
            rre[n - 2] = (r - Math.sqrt(delta)) / 2;
            iim[n - 1] = 0;
            iim[n - 2] = 0;
        } else {
            rre[n - 1] = r / 2;
            rre[n - 2] = rre[n - 1];
            iim[n - 1] = Math.sqrt(-delta) / 2;
            iim[n - 2] = -iim[n - 1];
        }
    }

    void ponprov(){
        final WebView wv=((WebView) findViewById(R.id.webView));
        wv.reload();
        wv.getSettings().setLoadWithOverviewMode(true);
        wv.getSettings().setUseWideViewPort(true);
        Handler handler = new Handler();

        // The content load is posted 10 ms later on this thread's looper, so it is issued after
        // reload().
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                wv.loadDataWithBaseURL("", teto, "text/html", "UTF-8", null);
            }
        }, 10);

    }

    /**
     * Coefficients come highest power first, separated by commas or semicolons. Zero terms are
     * dropped, and a coefficient of 1 is dropped except on the constant.
     */
    public String pintaecu(String ecuacion) {
        ecuacion = ecuacion.replace(";", ",");
        String[] coeficientes = ecuacion.split(",");

        int grado = coeficientes.length - 1;
        ecuacion = "<b>P(x): ";

        for (int i = 0; i <= grado; i++) {
            int gradito = grado - i;

            if (cuantoes(coeficientes[i]) == 0){
                coeficientes[i]="0";
            }
            if (cuantoes(coeficientes[i]) == 1 && gradito != 0) {
                coeficientes[i] = "";
            }
            if (gradito > 1 && !coeficientes[i].equals("0")){
                ecuacion += coeficientes[i] + "x<sup><small>" + gradito + "</small></sup>+" ;
            }
            if (gradito == 1 && !coeficientes[i].equals("0")){
                ecuacion += coeficientes[i] + "x" + "+" ;
            }
            if (gradito == 0 && !coeficientes[i].equals("0")){
                ecuacion += coeficientes[i];
            }
        }
        ecuacion += " = 0</b>";
        // Spaces are removed first, so a trailing "+ = 0" becomes "+=0" before "+=" collapses. For
        // example, "1,-3,2" gives <b>P(x):x<sup><small>2</small></sup>-3x+2=0</b>.
        ecuacion=ecuacion.replace(" ","").replace("+-","-").replace("+=","=");
        return ecuacion;
    }

    /**
     * The linear term always appends a trailing "+" and the constant adds a leading one. The
     * replace chain at the end is relied on to fold these sign runs.
     */
    public String pintaecucalc(String ecua) {
        ecua = ecua.replace(";", ",");
        String[] coeficientes = ecua.split(",");
        int grado = coeficientes.length - 1;
        String ecuacion = "";

        for(int i=0;i<=grado;i++){
            int pindongo =grado-i;
            if(cuantoes(coeficientes[i])==0){
                coeficientes[i]="0";
            }
            // Values equal to 1 are normalised to "1" so the later "1*" removal drops them.
            if(cuantoes(coeficientes[i])==1){
                coeficientes[i]="1";
            }
            if(pindongo>1&&!coeficientes[i].equals("0"))
                if(i==0) {
                    ecuacion += coeficientes[i] + "*x^" + pindongo;
                }
                else{
                    ecuacion += "+" + coeficientes[i] + "*x^" + pindongo;
                }
            if(pindongo==1&&!coeficientes[i].equals("0"))
                ecuacion += "+" + coeficientes[i] + "*x" + "+" ;
            if(pindongo==0&&!coeficientes[i].equals("0"))
                ecuacion += "+" + coeficientes[i];
        }
        ecuacion=ecuacion.replace(" ","").replace("+-","-").replace("+=","=").replace("+*","+").replace("1*","").replace("++","+");
        return ecuacion;
    }


    void guardafunciones(){
        try {
            File f = new File(getFilesDir().getAbsolutePath() + "/Funciones.dat");
            OutputStreamWriter escribefichero =
                    new OutputStreamWriter(new FileOutputStream(f));
            // The first four entries are the fixed header and are never written. Only user
            // functions are saved, one per line, and the whole file is replaced.
            for (int i = 4; i < memofx.size(); i++) {
                escribefichero.write(memofx.get(i) + "\n");
            }
            escribefichero.close();
        }catch (Exception e){}
        adaptafunciones();
    }

    void leofunciones() {
        try {
            memofx.clear();
            memofx.add("F→");
            // lidioma must already be loaded, because the header labels come from it.
            memofx.add(lidioma[idioma][3]);
            memofx.add(lidioma[idioma][53]);
            memofx.add(lidioma[idioma][70]);
            FileReader f = new FileReader(getFilesDir().getAbsolutePath() + "/Funciones.dat");
            BufferedReader b = new BufferedReader(f);
            while (true) {
                String cadena = b.readLine();
                if (cadena == null) break;
                memofx.add(cadena);
            }
            f.close();
        } catch (Exception k) {
            guardafunciones();
            memofx.clear();
            memofx.add("F→");
            memofx.add(lidioma[idioma][3]);
            memofx.add(lidioma[idioma][53]);
            memofx.add(lidioma[idioma][70]);
        }
        adaptafunciones();
    }

    void adaptafunciones(){
        Spinner bfout = ((Spinner) findViewById(R.id.bfout));
        // memofx2 mirrors memofx one-to-one, so a spinner position is also an index into memofx.
        memofx2.clear();
        for (int i=0;i<memofx.size();i++) {
            memofx2.add(desfunciona(memofx.get(i)));
        }
        ArrayAdapter<String> fuenteDatos4 = new ArrayAdapter<String>(Inicio.this,
                android.R.layout.simple_spinner_item, memofx2);
        fuenteDatos4.setDropDownViewResource(R.layout.custom_fx);
        bfout.setAdapter(fuenteDatos4);
        bfout.setSelection(0);
    }

    void anadirfx(){
        memofx.add(cadena);
        guardafunciones();
    }

    void eliminafx2(){
        final Spinner spin3 = ((Spinner) findViewById(R.id.sexpt));

        findViewById(R.id.vexpt).setVisibility(View.INVISIBLE);
        findViewById(R.id.sexpt).setVisibility(View.VISIBLE);

        List<String> memocte2=new ArrayList<>();
        memocte2.clear();
        memocte2.add(lidioma[idioma][45]);
        memocte2.add(lidioma[idioma][46]);
        // Starts at index 3, so the last header entry is listed here; eliminafx starts at 4.
        for(int q=3;q<memofx.size();q++){
            memocte2.add(desfunciona(memofx.get(q)));
        }
        ArrayAdapter<String> fuenteDatos = new ArrayAdapter<String>(Inicio.this, android.R.layout.simple_spinner_item, memocte2);
        fuenteDatos.setDropDownViewResource(R.layout.custom_aux);
        spin3.setAdapter(fuenteDatos);
        chivoeliminafx=true;
        rjeanumeros();
        verpanel();
        spin3.setSelection(0);
    }

    void eliminafx(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogview = inflater.inflate(R.layout.activity_diaspin, null);
        ((TextView) dialogview.findViewById(R.id.stitu)).setText(lidioma[idioma][74]);
        Button tbutton0= ((Button) dialogview.findViewById(R.id.sboton3));
        tbutton0.setText(lidioma[idioma][28]);
        final Button tbutton1= ((Button) dialogview.findViewById(R.id.sboton2));
        tbutton1.setText(lidioma[idioma][3]);
        final Spinner belijo = ((Spinner) dialogview.findViewById(R.id.sdato));

        // Positions 0 and 1 are the two language entries, so the user function at position p is
        // memofx entry p+2.
        final List<String> memocte2=new ArrayList<>();
        memocte2.clear();
        memocte2.add(lidioma[idioma][45]);
        memocte2.add(lidioma[idioma][46]);
        for(int q=4;q<memofx.size();q++){
            memocte2.add(desfunciona(memofx.get(q)));
        }
        ArrayAdapter<String> fuenteDatos = new ArrayAdapter<String>(Inicio.this, android.R.layout.simple_spinner_item, memocte2);
        fuenteDatos.setDropDownViewResource(R.layout.custom_aux);
        belijo.setAdapter(fuenteDatos);
        // Only the confirm button clears this flag; cancelling leaves it set.
        chivoeliminafx=true;

        belijo.setSelection(0);
        builder.setView(dialogview);
        final AlertDialog dialog = builder.create();

        tbutton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chivoeliminafx=false;
                int posministro = belijo.getSelectedItemPosition();
                String lataspin = belijo.getSelectedItem().toString();
                if(posministro==0){
                    Toast.makeText(getApplicationContext(), lidioma[idioma][72], Toast.LENGTH_SHORT).show();

                }else if(posministro==1){
                    memofx.clear();
                    memofx.add("F→");
                    memofx.add(lidioma[idioma][3]);
                    memofx.add(lidioma[idioma][53]);
                    memofx.add(lidioma[idioma][70]);
                    guardafunciones();
                    parpadeofx();
                }else {
                    memofx.clear();
                    memofx.add("F→");
                    memofx.add(lidioma[idioma][3]);
                    memofx.add(lidioma[idioma][53]);
                    memofx.add(lidioma[idioma][70]);
                    // The list is rebuilt from displayed text. Every entry equal to the selected
                    // text is dropped, so duplicates go together. Kept entries are stored in their
                    // desfunciona form.
                    for (int i = 2; i < memocte2.size(); i++) {
                        if (!memocte2.get(i).equals(lataspin)) {
                            memofx.add(memocte2.get(i));
                        }else{
                            Toast.makeText(getApplicationContext(), lidioma[idioma][62]+lataspin, Toast.LENGTH_SHORT).show();
                        }
                    }
                    guardafunciones();
                    parpadeofx();
                }
                dialog.dismiss();
            }
        });

        tbutton0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getApplicationContext(), lidioma[idioma][58], Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    void anadircte2(){
        verpanel();
        sepuecte=true;
        final TextView ptitu1= ((TextView) findViewById(R.id.texpt));
        cadenapanel=resultus+"";
        ptitu1.setText(lidioma[idioma][47]);
        // A zero result shows an empty field instead of "0.0".
        if(cuantoes(cadenapanel)==0) cadenapanel="";
        ((TextView) findViewById(R.id.vexpt)).setText(cadenapanel);
        findViewById(R.id.sexpt).setVisibility(View.INVISIBLE);
        findViewById(R.id.vexpt).setVisibility(View.VISIBLE);
    }

    void anadircte(){
        // The editor starts from the current result, so 2.5 becomes "2.5"; zero starts empty.
        if (resultus==0){
            coeftemporal="";
        }else{
            coeftemporal= resultus+"";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogview = inflater.inflate(R.layout.activity_dialogop, null);
        ((TextView) dialogview.findViewById(R.id.ptitu1)).setText(lidioma[idioma][47]);
        ((TextView) dialogview.findViewById(R.id.ptitu2)).setVisibility(View.INVISIBLE);
        final TextView tit3=((TextView) dialogview.findViewById(R.id.ptitu3));
        // The "_" is a display-only cursor and never part of coeftemporal.
        tit3.setText(coeftemporal+"_");
        Button tbutton0= ((Button) dialogview.findViewById(R.id.pb0));
        Button tbutton1= ((Button) dialogview.findViewById(R.id.pb1));
        Button tbutton2= ((Button) dialogview.findViewById(R.id.pb2));
        Button tbutton3= ((Button) dialogview.findViewById(R.id.pb3));
        Button tbutton4= ((Button) dialogview.findViewById(R.id.pb4));
        Button tbutton5= ((Button) dialogview.findViewById(R.id.pb5));
        Button tbutton6= ((Button) dialogview.findViewById(R.id.pb6));
        Button tbutton7= ((Button) dialogview.findViewById(R.id.pb7));
        Button tbutton8= ((Button) dialogview.findViewById(R.id.pb8));
        Button tbutton9= ((Button) dialogview.findViewById(R.id.pb9));
        Button tbuttonFlot= ((Button) dialogview.findViewById(R.id.pbE));
        Button tbuttonPun= ((Button) dialogview.findViewById(R.id.pbpunto));
        Button tbuttonMenos= ((Button) dialogview.findViewById(R.id.pbmenos));
        Button tbutton5n= ((Button) dialogview.findViewById(R.id.pbnor));
        Button tboton8B= ((Button) dialogview.findViewById(R.id.pb_del));
        Button tboton8inst= ((Button) dialogview.findViewById(R.id.pinst));
        Button tboton8coma= ((Button) dialogview.findViewById(R.id.pcoma));
        tboton8coma.setVisibility(View.INVISIBLE);
        Button tbigual= ((Button) dialogview.findViewById(R.id.pbigual));
        Button tprecision= ((Button) dialogview.findViewById(R.id.pprecision));
        tprecision.setVisibility(View.INVISIBLE);
        tit3.setTextSize(25);
        tit3.setPadding(0,20,0,20);
        builder.setView(dialogview);
        final AlertDialog dialog = builder.create();

        tboton8inst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                publicidad4("ctes");
                dialog.dismiss();
            }
        });

        tbutton5n.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getApplicationContext(), lidioma[idioma][58], Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });

        tbigual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is stored as typed, without parsing.
                cadenapanel=coeftemporal;
                memocte.add(cadenapanel);
                guardarctes();
                parpadeocte();
                dialog.dismiss();
            }
        });

        tbuttonFlot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "E" is accepted once. A start value such as 1.0E10 from resultus already
                // contains it, so the key does nothing.
                if(!coeftemporal.contains("E")) {
                    coeftemporal +="E";
                    tit3.setText(coeftemporal + "_");
                }
            }
        });

        tbuttonMenos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal +="-";
                tit3.setText(coeftemporal + "_");
            }
        });

        tbutton0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal +="0";
                tit3.setText(coeftemporal+"_");
            }
        });
        tbutton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal +="1";
                tit3.setText(coeftemporal+"_");
            }
        });
        tbutton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal +="2";
                tit3.setText(coeftemporal+"_");
            }
        });
        tbutton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal +="3";
                tit3.setText(coeftemporal+"_");
            }
        });
        tbutton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal +="4";
                tit3.setText(coeftemporal+"_");
            }
        });
        tbutton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal +="5";
                tit3.setText(coeftemporal+"_");
            }
        });
        tbutton6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal +="6";
                tit3.setText(coeftemporal+"_");
            }
        });
        tbutton7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal +="7";
                tit3.setText(coeftemporal+"_");
            }
        });
        tbutton8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal +="8";
                tit3.setText(coeftemporal+"_");
            }
        });
        tbutton9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal +="9";
                tit3.setText(coeftemporal+"_");
            }
        });
        tbuttonPun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!coeftemporal.contains(".")) {
                    coeftemporal += ".";
                    tit3.setText(coeftemporal + "_");
                }
            }
        });
        tboton8B.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (coeftemporal.length()>0){
                    coeftemporal=coeftemporal.substring(0,coeftemporal.length()-1);
                    tit3.setText(coeftemporal+"_");}
            }
        });
        dialog.show();
    }
}
