package com.melsatia.luis.calculadora.calculadora;
import android.app.Activity;
import android.app.AlertDialog;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class Inicio extends Activity {
    /**
     * These three hold the exact mode words that the insert methods compare against: "Rad", "Deg"
     * or "Gra" for the unit, "Inv" and "Hyp". Any other value makes the equals() checks fall
     * through with no error.
     */
    public String chivorad="Rad";
    public String chivoinv="Inv";
    public String chivotri="Hyp";

    public String coeftemporal;
    double xvalor=0;
    double ddx;
    boolean regresionable;
    boolean derivable;
    boolean dibujonotaylor=true;


    /**
     * Circular functions are inserted only while chivotri equals "Hyp". Any other value inserts
     * the hyperbolic name. Likewise, chivoinv equal to "Inv" inserts the plain function, and any
     * other value inserts the inverse, marked with a superscript minus one.
     */
    public void aseno(View v){ if(chivotri.equals("Hyp")) {
        if (chivoinv.equals("Inv")) {
            // The unit only changes the inserted prefix. A chivorad value other than "Rad", "Deg"
            // or "Gra" inserts nothing at all.
            if (chivorad.equals("Rad")) { anade("sin(");}
            if (chivorad.equals("Deg")) { anade("sin<sub>o</sub>(");}
            if (chivorad.equals("Gra")) { anade("sin<sub>g</sub>(");}}
        else {
            if (chivorad.equals("Rad")) { anade("sin\u02c9\u00b9(");}
            if (chivorad.equals("Deg")) { anade("sin<sub>o</sub>\u02c9\u00b9(");}
            if (chivorad.equals("Gra")) { anade("sin<sub>g</sub>\u02c9\u00b9(");}}}
        else {
            // Hyperbolic names ignore chivorad, so they carry no unit marker.
            if (chivoinv.equals("Inv")) {anade("Sh(");}
            else {anade("Sh\u02c9\u00b9(");}}}
    /**
     * Same mode rules as aseno.
     */
    public void acoseno(View v){ if(chivotri.equals("Hyp")) {
        if (chivoinv.equals("Inv")) {
            if (chivorad.equals("Rad")) { anade("cos(");}
            if (chivorad.equals("Deg")) { anade("cos<sub>o</sub>(");}
            if (chivorad.equals("Gra")) { anade("cos<sub>g</sub>(");}}
        else {
            if (chivorad.equals("Rad")) { anade("cos\u02c9\u00b9(");}
            if (chivorad.equals("Deg")) { anade("cos<sub>o</sub>\u02c9\u00b9(");}
            if (chivorad.equals("Gra")) { anade("cos<sub>g</sub>\u02c9\u00b9(");}}}
        else {
            if (chivoinv.equals("Inv")) {anade("Ch(");}
            else {anade("Ch\u02c9\u00b9(");}}}
    /**
     * Same mode rules as aseno.
     */
    public void atan(View v){ if(chivotri.equals("Hyp")) {
        if (chivoinv.equals("Inv")) {
            if (chivorad.equals("Rad")) { anade("tan(");}
            if (chivorad.equals("Deg")) { anade("tan<sub>o</sub>(");}
            if (chivorad.equals("Gra")) { anade("tan<sub>g</sub>(");}}
        else {
            if (chivorad.equals("Rad")) { anade("tan\u02c9\u00b9(");}
            if (chivorad.equals("Deg")) { anade("tan<sub>o</sub>\u02c9\u00b9(");}
            if (chivorad.equals("Gra")) { anade("tan<sub>g</sub>\u02c9\u00b9(");}}}
        else {
            if (chivoinv.equals("Inv")) {anade("Th(");}
            else {anade("Th\u02c9\u00b9(");}}}
    /**
     * Here too, "Inv" inserts the named function and any other value inserts its inverse, the
     * matching power.
     */
    public void aln(View v){ if(chivoinv.equals("Inv")) { anade("ln(");}else {anade("e^(");}}
    public void alog(View v){ if(chivoinv.equals("Inv")) { anade("log\u2081\u2080(");}else { anade("10^(");}}
    public void alog2(View v){ if(chivoinv.equals("Inv")) { anade("log\u2082(");}else { anade("2^(");}}
    /**
     * "Inv" inserts int(, and any other value inserts frac(.
     */
    public void aentero(View v){ if(chivoinv.equals("Inv")) { anade("int(");}else { anade("frac(");}}
    public void aabs(View v){ anade("abs(");}
    //idioma
    int idioma=1;
    /**
     * Read as lidioma[idioma][n] by every dialog below with no guard. It must be filled, with row
     * idioma present, before any of them opens.
     */
    String [][] lidioma;
    public void a_x(View v){
        double c=xvalor;
        // Zero starts as an empty entry instead of "0.0". Any other value comes from
        // Double.toString, which always contains a '.', so the point key stays inactive until that
        // part is deleted. For example, 2.5 starts as "2.5".
        coeftemporal=(c==0)?"":Double.toString(c);
        AlertDialog.Builder aldib= new AlertDialog.Builder(Inicio.this);
        LayoutInflater lim= getLayoutInflater();
        View wv=lim.inflate(R.layout.activity_dialogop,null);
        TextView ptitu1=((TextView)wv.findViewById(R.id.ptitu1));ptitu1.setText(lidioma[idioma][36]);
                          ((TextView)wv.findViewById(R.id.ptitu2)).setVisibility(View.INVISIBLE);
        final TextView ptitu3=((TextView)wv.findViewById(R.id.ptitu3));
        ptitu3.setText(coeftemporal+"_");
                       Button b0=((Button)wv.findViewById(R.id.pb0));
                       Button b1=((Button)wv.findViewById(R.id.pb1));
                       Button b2=((Button)wv.findViewById(R.id.pb2));
                       Button b3=((Button)wv.findViewById(R.id.pb3));
                       Button b4=((Button)wv.findViewById(R.id.pb4));
                       Button b5=((Button)wv.findViewById(R.id.pb5));
                       Button b6=((Button)wv.findViewById(R.id.pb6));
                       Button b7=((Button)wv.findViewById(R.id.pb7));
                       Button b8=((Button)wv.findViewById(R.id.pb8));
                ptitu3.setTextSize(25);
                ptitu3.setPadding(0,20,0,20);
                       Button b9=((Button)wv.findViewById(R.id.pb9));
        final  Button bE=((Button)wv.findViewById(R.id.pbE));
                       Button bpunto=((Button)wv.findViewById(R.id.pbpunto));
                       Button bmenos=((Button)wv.findViewById(R.id.pbmenos));
                       Button bnor=((Button)wv.findViewById(R.id.pbnor));
                       Button bdel=((Button)wv.findViewById(R.id.pb_del));
                       Button binst=((Button)wv.findViewById(R.id.pinst));
                              ((Button)wv.findViewById(R.id.pcoma)).setVisibility(View.INVISIBLE);
                       Button bigual=((Button)wv.findViewById(R.id.pbigual));
                              ((Button)wv.findViewById(R.id.pprecision)).setVisibility(View.INVISIBLE);
        aldib.setView(wv);
        final AlertDialog aldi= aldib.create();
        // The instructions and normal keys close the dialog without storing the entry, so xvalor
        // keeps its previous value.
        binst.setOnClickListener(new View.OnClickListener() {//instrucciones
            public void onClick(View v) {
                publicidad4("taylor");
            aldi.dismiss();
            }});//onclick instru
        bnor.setOnClickListener(new View.OnClickListener() {//normal
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(), lidioma[idioma][58], Toast.LENGTH_SHORT).show();
            aldi.dismiss();
            }});//onclick normal
        bigual.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                xvalor=cuantoes(coeftemporal);
                ((TextView)findViewById(R.id.b_x)).setText(coeftemporal);
                poner();
                ((Button)findViewById(R.id.fx)).setText("x\n"+xvalor);
        // Both flags are cleared before dibuja() so the redraw runs with them false once x has
        // changed.
        regresionable=derivable=false;
                dibuja();
                aldi.dismiss();
            }});
        bE.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only one exponent marker is accepted per entry.
                if(!coeftemporal.contains("E")) {
                    coeftemporal +="E";
                    ptitu3.setText(coeftemporal + "_");
                }
            }});
        bmenos.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Minus may be appended anywhere and repeatedly. The text is only interpreted by
                // cuantoes when the equals key is pressed.
                coeftemporal +="-";
                ptitu3.setText(coeftemporal + "_");
            }});
        b0.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                coeftemporal +="0";
                ptitu3.setText(coeftemporal + "_");
            }});
        b1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                coeftemporal +="1";
                ptitu3.setText(coeftemporal + "_");
            }});
        b2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                coeftemporal +="2";
                ptitu3.setText(coeftemporal + "_");
            }});
        b3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                coeftemporal +="3";
                ptitu3.setText(coeftemporal + "_");
            }});
        b4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                coeftemporal +="4";
                ptitu3.setText(coeftemporal + "_");
            }});
        b5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                coeftemporal +="5";
                ptitu3.setText(coeftemporal + "_");
            }});
        b6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                coeftemporal +="6";
                ptitu3.setText(coeftemporal + "_");
            }});
        b7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                coeftemporal +="7";
                ptitu3.setText(coeftemporal + "_");
            }});
        b8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                coeftemporal +="8";
                ptitu3.setText(coeftemporal + "_");
            }});
        b9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                coeftemporal +="9";
                ptitu3.setText(coeftemporal + "_");
            }});
        bpunto.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The check covers the whole text, so a point before the E also blocks one in the
                // exponent.
                if(!coeftemporal.contains(".")) {
                coeftemporal +=".";
                ptitu3.setText(coeftemporal + "_");
                }
            }});
        bdel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Deleting from an empty entry does nothing.
                if(coeftemporal.length()>0) {
                coeftemporal=coeftemporal.substring(0, coeftemporal.length()-1);
                ptitu3.setText(coeftemporal+"_");
                }
            }});
        aldi.show();}
    public void a_dx(View v){
        // While dibujonotaylor is false, an information dialog replaces the dx entry.
        if(dibujonotaylor){//si no se ve la gráfica de taylor
        // The field defaults to 0, so 0 is taken as never set. The first opening therefore offers
        // "0.01".
        if(ddx==0)//para primera vez que sea 0.01
        ddx=0.01;
        coeftemporal=Double.toString(ddx);
        AlertDialog.Builder aldib= new AlertDialog.Builder(Inicio.this);
        LayoutInflater lim= getLayoutInflater();
        View wv=lim.inflate(R.layout.activity_dialogop,null);
        TextView ptitu1=((TextView)wv.findViewById(R.id.ptitu1));ptitu1.setText(lidioma[idioma][35]);
                          ((TextView)wv.findViewById(R.id.ptitu2)).setVisibility(View.INVISIBLE);
        final TextView ptitu3=((TextView)wv.findViewById(R.id.ptitu3));
        ptitu3.setText(coeftemporal+"_");
                       Button b0=((Button)wv.findViewById(R.id.pb0));
                       Button b1=((Button)wv.findViewById(R.id.pb1));
                       Button b2=((Button)wv.findViewById(R.id.pb2));
                       Button b3=((Button)wv.findViewById(R.id.pb3));
                       Button b4=((Button)wv.findViewById(R.id.pb4));
                       Button b5=((Button)wv.findViewById(R.id.pb5));
                       Button b6=((Button)wv.findViewById(R.id.pb6));
                       Button b7=((Button)wv.findViewById(R.id.pb7));
                       Button b8=((Button)wv.findViewById(R.id.pb8));
                ptitu3.setTextSize(25);
                ptitu3.setPadding(0,20,0,20);
                       Button b9=((Button)wv.findViewById(R.id.pb9));
        final  Button bE=((Button)wv.findViewById(R.id.pbE));
                       Button bpunto=((Button)wv.findViewById(R.id.pbpunto));
                       Button bmenos=((Button)wv.findViewById(R.id.pbmenos));
                       Button bnor=((Button)wv.findViewById(R.id.pbnor));
                       Button bdel=((Button)wv.findViewById(R.id.pb_del));
                       Button binst=((Button)wv.findViewById(R.id.pinst));
                              ((Button)wv.findViewById(R.id.pcoma)).setVisibility(View.INVISIBLE);
                       Button bigual=((Button)wv.findViewById(R.id.pbigual));
                              ((Button)wv.findViewById(R.id.pprecision)).setVisibility(View.INVISIBLE);
        aldib.setView(wv);
        final AlertDialog aldi= aldib.create();
        binst.setOnClickListener(new View.OnClickListener() {//instrucciones
            public void onClick(View v) {
                // Shows the same instructions as the x dialog and drops the entry, leaving ddx
                // unchanged.
                publicidad4("taylor");
            aldi.dismiss();
            }});//onclick instru
        bnor.setOnClickListener(new View.OnClickListener() {//normal
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(), lidioma[idioma][58], Toast.LENGTH_SHORT).show();
            aldi.dismiss();
            }});//onclick normal
        bigual.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ddx=cuantoes(coeftemporal);
                // A zero or negative step is replaced by 0.01, and the text is rewritten so the
                // label and the stored step agree.
                if(ddx<=0){//si dx<=0 no se puede
                ddx=.01;
                coeftemporal=Double.toString(ddx);}
                ((Button)findViewById(R.id.fdx)).setText("dx\n"+coeftemporal);
                // Cleared for the same reason as after a new x: dibuja() must run with both flags
                // false after the step changes.
                regresionable=derivable=false;
                dibuja();
                aldi.dismiss();
            }});
        bE.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(!coeftemporal.contains("E")) {
                coeftemporal +="E";
                ptitu3.setText(coeftemporal + "_");
                }
            }});
        bmenos.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                coeftemporal +="-";
                ptitu3.setText(coeftemporal + "_");
            }});
        b0.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                coeftemporal +="0";
                ptitu3.setText(coeftemporal + "_");
            }});
        b1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                coeftemporal +="1";
                ptitu3.setText(coeftemporal + "_");
            }});
        b2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                coeftemporal +="2";
                ptitu3.setText(coeftemporal + "_");
            }});
        b3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                coeftemporal +="3";
                ptitu3.setText(coeftemporal + "_");
            }});
        b4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                coeftemporal +="4";
                ptitu3.setText(coeftemporal + "_");
            }});
        b5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                coeftemporal +="5";
                ptitu3.setText(coeftemporal + "_");
            }});
        b6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                coeftemporal +="6";
                ptitu3.setText(coeftemporal + "_");
            }});
        b7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                coeftemporal +="7";
                ptitu3.setText(coeftemporal + "_");
            }});
        b8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                coeftemporal +="8";
                ptitu3.setText(coeftemporal + "_");
            }});
        b9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                coeftemporal +="9";
                ptitu3.setText(coeftemporal + "_");
            }});
        bpunto.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(!coeftemporal.contains(".")) {
                coeftemporal +=".";
                ptitu3.setText(coeftemporal + "_");
                }
            }});
        bdel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(coeftemporal.length()>0) {
                coeftemporal=coeftemporal.substring(0, coeftemporal.length()-1);
                ptitu3.setText(coeftemporal+"_");
                }
            }});
        aldi.show();}
        else{//ver la funcion taylor
            AlertDialog.Builder aldib= new AlertDialog.Builder(Inicio.this);
            LayoutInflater lim= getLayoutInflater();
            View wv=lim.inflate(R.layout.activity_diadia,null);
            ((TextView)wv.findViewById(R.id.atitu)).setText(lidioma[idioma][65]);
            Button a3=((Button)wv.findViewById(R.id.aboton3));a3.setText(lidioma[idioma][28]);
                   // a2 is hidden but still gets a dismiss listener, so a3 is the visible close
                   // key.
                   Button a2=((Button)wv.findViewById(R.id.aboton2));a2.setVisibility(View.INVISIBLE);
            String contenido="";
            // The two text rows are joined and rendered through Html.fromHtml, so they may carry
            // HTML markup.
            contenido+=lidioma[idioma][39];
            contenido+=lidioma[idioma][40];
            TextView contenidow=(TextView)wv.findViewById(R.id.adato);
            contenidow.setText(Html.fromHtml(contenido));
            contenidow.setGravity(Gravity.LEFT);
            contenidow.setTextSize(12);
            aldib.setView(wv);
            final AlertDialog aldi= aldib.create();
            a2.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    aldi.dismiss();
                }});
            a3.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    aldi.dismiss();
                }});
            aldi.show();
        }//ver taylor
    }

}
