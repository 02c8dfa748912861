package com.melsatia.luis.calculadora.calculadora;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.List;
import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;
import net.objecthunter.exp4j.function.Function;

public class Inicio extends Activity {
    String monomio= "x^î";
    int idioma= 1;//1 en español, 2 en inglés, 3 en francés
    String[][] lidioma;//vector que lleva mensajes en tres idiomas
    public String cadena="";
    public String coeftemporal;
    public String anterior="";
    public String cadenapanel="";
    public List<String> Test = new ArrayList<String>();
    public List<String> hTest= new ArrayList<String>();
    List<String> memocte= new ArrayList<String>();
    List<String> memofx= new ArrayList<String>();
    double resultus=0;
    double xvalor=0;
    boolean sepuecte= false;
    boolean chivoeliminacte= false;
    boolean chivoeliminafx= false;
    boolean cambiablex= false;
    boolean resultadobueno= false;
    boolean dibujonotaylor= true;//dibuja la ventanta de db
    final List<String> memocte2 = new ArrayList<String>();// para eliminar ctes
    final List<String> memofx2 = new ArrayList<String>();// para eliminar fx
    boolean valoresendib= false;
    Function gamma;
    Function frac;
    Function ent;
    Function ashy;
    Function achy;
    Function athy;
    boolean regresionable;
    boolean derivable;
    boolean chof;
    /**
     * Evaluates the expression reconoce(monomio) for a given x and term index w, substituting both
     * values as text before exp4j parses it. On any failure it returns 0 and sets chof to true. A
     * real result of 0 can only be told apart by reading chof.
     */
    public double fi(double x,int w) {
        String ecuacion= reconoce(monomio);
        // Each value goes in wrapped in parentheses so a negative number stays a single operand
        // once inserted. For example, with x=-2.0 and w=3, every x becomes (-2.0) and every î
        // becomes (3).
        String lxb= "("+Double.toString(x)+")";
        String lwb= "("+Integer.toString(w)+")";

        // Both replacements act on every occurrence in the string, not only the first.
        ecuacion= ecuacion.replace("x", lxb);
        ecuacion= ecuacion.replace("î", lwb);

        double resulto=0;
        try {
            // The six custom functions must be registered on the builder, or any expression that
            // uses them fails to build and ends in the catch with chof set.
            Expression exp = new ExpressionBuilder(ecuacion)
                    .function(ashy)//arcoseno hiperbolico
                    .function(achy)//arccoseno hiperbolico
                    .function(athy) //arctangente hiperbolico
                    .function(gamma) //gamma
                    .function(ent) //parte entera
                    .function(frac) //parte fraccionaria
                    .build();
            resulto= exp.evaluate();
            chof= false;
        }
        catch (java.lang.ArithmeticException ex) { // problema de NAN, infinito
            chof= true;
        }
        catch (Exception ex) {
            chof= true;
        }
        return resulto;
    }
    /**
     * Turns the HTML subscript tags into single characters. refunciona is its inverse, so a round
     * trip restores the tags as long as the text held no º or ᵍ beforehand.
     */
    String desfunciona(String donde){
        donde= donde.replace("<sub>o</sub>" ,"º");
        donde= donde.replace("<sub>g</sub>" ,"ᵍ");

        return donde;
    }
    String refunciona(String donde) {
        donde= donde.replace("º", "<sub>o</sub>");
        donde= donde.replace("ᵍ", "<sub>g</sub>");

        return donde;
    }
    /**
     * The checkbox is only read for the db window. In the other window, if regresionable and
     * derivable are both true, both recalculations run one after the other.
     */
    public void avalores(View v){
        CheckBox chal= (CheckBox) findViewById(R.id.checkBox);

        if(dibujonotaylor){//es la ventana db
            if (chal.isChecked()) valoresendib=true; else valoresendib= false;
            dibuja();
        } else {//ventana de regresión o derivada
            if (regresionable){
                deriva3();
                dibuja2();
                escupetextofun2();
            }
            if (derivable){
                deriva3b();
                dibuja2();
                escupetextofun2();
            }
        }
    }

    public void afact(View v){
        anade("Γ(");
    }
    public void araiz(View v){
        anade("√(");
    }
    public void aE(View v){
        anade("E");
    }
    public void aZeta(View v){
        anade("ζ(");

    }

    public void aX(View v){
        anade("x");
    }
    /**
     * Confirms whichever panel mode is active. The three flags are checked independently, and the
     * panel is always hidden at the end.
     */
    public void aok(View v){
        if(cambiablex){
            TextView textox= (TextView) findViewById(R.id.vexpt);
            String xtiva= textox.getText().toString();
            xvalor= cuantoes(xtiva);
            // poner runs once while cambiablex is still true and once after it has been cleared.
            poner();
            cambiablex= false;
            poner();
        }
        if (sepuecte){
            memocte.add(cadenapanel);
            guardarctes();
            parpadeocte();
        }
        if (chivoeliminacte){
            chivoeliminacte= false;

            Spinner si= (Spinner)findViewById(R.id.sexpt);
            int i= si.getSelectedItemPosition();
            String s= si.getSelectedItem().toString();
            // The list is rebuilt from the three language header entries. With selection 0 it
            // stays that way and nothing is saved.
            memocte.clear();
            memocte.add(lidioma[idioma][5]);
            memocte.add(lidioma[idioma][4]);
            memocte.add(lidioma[idioma][3]);

            if (i==1) {
                memocte.clear();
                memocte.add(lidioma[idioma][5]);
                memocte.add(lidioma[idioma][4]);
                memocte.add(lidioma[idioma][3]);
                // Selection 1 restores the default list with π and e.
                memocte.add("π");//si borras todo, te deja como había por defecto.
                memocte.add("e");
                guardarctes();
                parpadeocte();
            }
            else if (i>1) {
                // Spinner position i is compared directly with the memocte2 index, so memocte2
                // must keep the same order as the spinner items. Every entry from index 2 on is
                // copied except the selected one.
                for (int u = 2; u < memocte2.size(); u++) {
                    if (i != u) memocte.add(memocte2.get(u));
                }
                guardarctes();
                parpadeocte();
            }
        }
        if (chivoeliminafx){
            chivoeliminafx= false;

            Spinner sfx= (Spinner)findViewById(R.id.sexpt);//lista
            int fx= sfx.getSelectedItemPosition();//indice
            String sfx2= sfx.getSelectedItem().toString();
            // Position 0 cannot be deleted; only a message is shown.
            if (fx==0) Toast.makeText(getApplicationContext(), lidioma[idioma][72], Toast.LENGTH_SHORT).show();//no se puede borrar
            else
            if (fx==1){
                // Position 1 resets the list to its four base entries.
                memofx.clear();
                memofx.add("F→");
                memofx.add(lidioma[idioma][3]);
                memofx.add(lidioma[idioma][53]);
                memofx.add(lidioma[idioma][70]);
                guardafunciones();
                parpadeofx();
            }else{
                memofx.clear();
                memofx.add("F→");
                memofx.add(lidioma[idioma][3]);
                memofx.add(lidioma[idioma][53]);
                memofx.add(lidioma[idioma][70]);

                // Here the spinner position is one less than the memofx2 index, so fx+1 is
                // skipped. For example, selecting position 3 drops memofx2.get(4). Entries equal
                // to lidioma[idioma][53] are skipped because the base list already holds one.
                for (int fv=2;fv<memofx2.size();fv++){
                    if ((fx+1)!=fv) {
                        if (!memofx2.get(fv).equals(lidioma[idioma][53]))//se ha un elemento en blanco al principio
                            memofx.add(memofx2.get(fv));//copiare cuales no se eliminan
                    }else Toast.makeText(getApplicationContext(), lidioma[idioma][62]+memofx2.get(fv),Toast.LENGTH_SHORT).show();
                }
                guardafunciones();
                parpadeofx();
            }
        }
        noverpanel();
    }
    /**
     * Cancels the panel. A pending x value is still read from vexpt and applied, and all three
     * mode flags are cleared.
     */
    public void anor(View v){
        if(cambiablex){
            TextView textox= (TextView) findViewById(R.id.vexpt);
            String xtiva= textox.getText().toString();
            xvalor= cuantoes(xtiva);
            poner();
            cambiablex= false;
            poner();
        }
        noverpanel();
        if (chivoeliminafx){
            guardafunciones();
            parpadeofx();
        }
        chivoeliminacte= false;
        chivoeliminafx= false;
        cambiablex= false;
    }
    public void aXvalor(View v){
        aXvalor2();
    }
    /**
     * Opens a keypad dialog that edits coeftemporal, starting from the current xvalor as text. The
     * trailing "_" is only a cursor mark shown in tit3 and is never part of coeftemporal.
     */
    public void aXvalor2(){
        coeftemporal= Double.toString(xvalor);
        cambiablex= true;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.activity_dialogop, null);//la vista
        TextView tit1        = (TextView) dialogView.findViewById(R.id.ptitu1);
        tit1.setText(lidioma[idioma][36]);
        TextView tit2        = (TextView) dialogView.findViewById(R.id.ptitu2);//has de ponerlo en invisible
        tit2.setVisibility(View.INVISIBLE);
        final TextView tit3        = (TextView) dialogView.findViewById(R.id.ptitu3);
        tit3.setText(coeftemporal+"_");
        tit3.setTextSize(25);
        tit3.setPadding(0,20,0,20);
        Button pb0        = (Button) dialogView.findViewById(R.id.pb0);
        Button pb1        = (Button) dialogView.findViewById(R.id.pb1);
        Button pb2       = (Button) dialogView.findViewById(R.id.pb2);
        Button pb3        = (Button) dialogView.findViewById(R.id.pb3);
        Button pb4        = (Button) dialogView.findViewById(R.id.pb4);
        Button pb5        = (Button) dialogView.findViewById(R.id.pb5);
        Button pb6        = (Button) dialogView.findViewById(R.id.pb6);
        Button pb7        = (Button) dialogView.findViewById(R.id.pb7);
        Button pb8        = (Button) dialogView.findViewById(R.id.pb8);
        Button pb9        = (Button) dialogView.findViewById(R.id.pb9);
        final Button pbE        = (Button) dialogView.findViewById(R.id.pbE);
        final Button pbpunto        = (Button) dialogView.findViewById(R.id.pbpunto);
        final Button pbmenos        = (Button) dialogView.findViewById(R.id.pbmenos);
        Button pbnor        = (Button) dialogView.findViewById(R.id.pbnor);
        Button pb_del        = (Button) dialogView.findViewById(R.id.pb_del);
        Button pinst        = (Button) dialogView.findViewById(R.id.pinst);
        Button pcoma        = (Button) dialogView.findViewById(R.id.pcoma);
        pcoma.setVisibility(View.INVISIBLE);
        Button pbigual        = (Button) dialogView.findViewById(R.id.pbigual);
        Button pprecision;
        pprecision= (Button) dialogView.findViewById(R.id.pprecision);
        pprecision.setVisibility(View.INVISIBLE);
        builder.setView(dialogView);

        final AlertDialog alertDialog = builder.create();
        pinst.setOnClickListener(new View.OnClickListener() {//instrucciones
            @Override
            public void onClick(View v) {
                publicidad4("axv");
                alertDialog.dismiss();
            }
        });
        // Dismisses without applying the edited value.
        pbnor.setOnClickListener(new View.OnClickListener() {//nor
            @Override
            public void onClick(View v) {
                Toast.makeText(getApplicationContext(), lidioma[idioma][58], Toast.LENGTH_SHORT).show();
                alertDialog.dismiss();
            }
        });

        pbigual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cambiablex){
                    TextView b_x= (TextView) findViewById(R.id.b_x);
                    TextView panelx= (TextView) findViewById(R.id.vexpt);
                    // The same edited text goes to the panel, the b_x label and the fdx button.
                    // xvalor is then parsed back from the panel text.
                    panelx.setText(coeftemporal);
                    b_x.setText(coeftemporal);
                    Button fdx= (Button) findViewById(R.id.fdx);
                    fdx.setText("x\n"+coeftemporal);
                    xvalor= cuantoes(panelx.getText().toString());
                    poner();
                    cambiablex= false;
                    poner();
                }

                noverpanel();
                if (chivoeliminafx){
                    guardafunciones();
                    parpadeofx();
                }
                chivoeliminacte= false;
                chivoeliminafx= false;
                cambiablex= false;
                alertDialog.dismiss();
            }
        });
        pbE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // E may appear only once.
                if(!coeftemporal.contains("E")) {
                    coeftemporal=coeftemporal+"E";
                    tit3.setText(coeftemporal+"_");
                }
            }
        });
        pbmenos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A minus sign is appended without limit, which allows a negative exponent after
                // E. For example, "2.5", then E, -, 3 gives "2.5E-3".
                coeftemporal=coeftemporal+"-";
                tit3.setText(coeftemporal+"_");
            }
        });
        pb0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal=coeftemporal+"0";
                tit3.setText(coeftemporal+"_");
            }
        });
        pb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal=coeftemporal+"1";
                tit3.setText(coeftemporal+"_");
            }
        });
        pb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal=coeftemporal+"2";
                tit3.setText(coeftemporal+"_");
            }
        });
        pb3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal=coeftemporal+"3";
                tit3.setText(coeftemporal+"_");
            }
        });
        pb4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal=coeftemporal+"4";
                tit3.setText(coeftemporal+"_");
            }
        });
        pb5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal=coeftemporal+"5";
                tit3.setText(coeftemporal+"_");
            }
        });
        pb6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal=coeftemporal+"6";
                tit3.setText(coeftemporal+"_");
            }
        });
        pb7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal=coeftemporal+"7";
                tit3.setText(coeftemporal+"_");
            }
        });
        pb8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal=coeftemporal+"8";
                tit3.setText(coeftemporal+"_");
            }
        });
        pb9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                coeftemporal=coeftemporal+"9";
                tit3.setText(coeftemporal+"_");
            }
        });
        pbpunto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check covers the whole string, so once a dot exists anywhere, including
                // after E, another is refused. Starting from "2.5", this key does nothing.
                if(!coeftemporal.contains(".")) {
                    coeftemporal = coeftemporal + ".";
                    tit3.setText(coeftemporal + "_");
                }
            }
        });
        pb_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against deleting from an empty string.
                if(coeftemporal.length()>0) {
                    coeftemporal=coeftemporal.substring(0,coeftemporal.length()-1);
                    tit3.setText(coeftemporal+"_");
                }
            }
        });
        alertDialog.show();
    }
    /**
     * Stores the line in the history. An empty line is recorded as an empty entry; a non-empty one
     * is kept only when resultadobueno is true after resultado().
     */
    public void aigual(View arv){
        resultus= resultado();
        Button bmax=  (Button) findViewById(R.id.bmax);
        bmax.setBackgroundResource(R.drawable.especial);

        if (cadena.equals("")){
            hTest.add(cadena);
            anterior="";
            // Rebuilds anterior newest-first, each entry preceded by <hr>. For example,
            // ["1+1=2.0","3=3.0"] gives "<hr>3=3.0<hr>1+1=2.0".
            for (int v=0;v<hTest.size();v++)
                anterior="<hr>"+hTest.get(v) +anterior;
            cadena="";
            // Test grows by one empty entry for each accepted line.
            Test.add("");
            poner();
        }
        else if (resultadobueno){
            hTest.add(cadena+"="+Double.toString(resultus));
            anterior="";
            for (int v=0;v<hTest.size();v++)
                anterior="<hr>"+hTest.get(v) +anterior;
            cadena="";
            Test.add("");
            poner();
        }
        else Toast.makeText(getApplicationContext(), lidioma[idioma][2] , Toast.LENGTH_SHORT).show();//no puedo
    }
    boolean permisos;
    boolean unavez;

    /**
     * The check runs only once per Activity instance. Later calls return the cached permisos,
     * which onRequestPermissionsResult keeps up to date.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean checkAndRequestPermissions() {
        if (unavez) return permisos;
        unavez= true;
        int LoE= ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int EstELE= ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        final List<String> listPermissionsNeeded = new ArrayList<>();
        // Read is added before write, so it is the first permission requested and the one whose
        // rationale is checked.
        if (EstELE != PackageManager.PERMISSION_GRANTED)//lo primero sera leer
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (LoE != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!listPermissionsNeeded.isEmpty()) {
            String donde= listPermissionsNeeded.get(0);//el warning salta si la version es <23
            if (shouldShowRequestPermissionRationale(donde)){
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                LayoutInflater inflater = getLayoutInflater();
                final View dialogView = inflater.inflate(R.layout.activity_diadia, null);//la vista
                String holita=   lidioma[idioma][49]+"<div style =\"text-align: justify;\"><small>";
                holita+= lidioma[idioma][92] + "<small></div>";
                TextView atitu1        = (TextView) dialogView.findViewById(R.id.atitu);
                // The language strings carry HTML markup, so they are rendered with Html.fromHtml.
                atitu1.setText(Html.fromHtml(holita));
                Button aboton2        = (Button) dialogView.findViewById(R.id.aboton3);
                aboton2.setText(lidioma[idioma][7]);
                final Button aboton3        = (Button) dialogView.findViewById(R.id.aboton2);
                aboton3.setText(lidioma[idioma][8]);

                TextView adato        = (TextView) dialogView.findViewById(R.id.adato);
                adato.setVisibility(View.INVISIBLE);
                builder.setView(dialogView);
                final AlertDialog alertDialog = builder.create();
                aboton3.setOnClickListener(new View.OnClickListener() {//ok
                    @Override
                    public void onClick(View v) {
                        // The request code is 1. The result arrives in onRequestPermissionsResult.
                        requestPermissions(listPermissionsNeeded.toArray
                                (new String[listPermissionsNeeded.size()]),1);
                        alertDialog.dismiss();
                    }
                });
                aboton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();
            }
            else horrorcito();
            // Returns false whenever something is missing, even if a request has just been
            // started. guardadib2 then runs only from the callback once permission is granted.
            return false;
        }
        permisos= true;
        // Reached only when both permissions are already granted.
        guardadib2();
        return true;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only the first result is read, which is the read permission when both were requested.
        // The request code is not checked.
        if (grantResults.length > 0 && grantResults[0]== PackageManager.PERMISSION_GRANTED) {
            permisos= true;
            guardadib2();
        } else {
            permisos= false;
        }
    }
    public String TextoPubli="http://www.publicidad.example";
    public void publicidad(View v){
        String url = TextoPubli;
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }
    public void publicidad3(View v){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.activity_diadia, null);//la vista
        String holita=   lidioma[idioma][49]+"<div style =\"text-align: justify;\">";
        holita+= lidioma[idioma][50]+"</div>";
        TextView atitu1        = (TextView) dialogView.findViewById(R.id.atitu);
        atitu1.setText(Html.fromHtml(holita));
        Button aboton2        = (Button) dialogView.findViewById(R.id.aboton3);
        aboton2.setText(lidioma[idioma][7]);
        final Button aboton3        = (Button) dialogView.findViewById(R.id.aboton2);
        aboton3.setText(lidioma[idioma][8]);

        TextView adato        = (TextView) dialogView.findViewById(R.id.adato);
        adato.setVisibility(View.INVISIBLE);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        aboton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://blog.example/calculadora-en-android-instrucciones.html";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
                alertDialog.dismiss();
            }
        });
        aboton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Ignored while fondoP is visible. Otherwise idioma cycles 1→2→3→1, and the stored lists are
     * reloaded in the new language.
     */
    public void aidioma(View v){
        LinearLayout fondoP= (LinearLayout) findViewById(R.id.fondoP);
        if(fondoP.getVisibility()==View.VISIBLE) return;
        idioma++;
        if (idioma>3) idioma=1;
        if(idioma==1){
            Button bidioma= (Button) findViewById(R.id.bidioma);
            bidioma.setText("ESP");
            TextView texpt= (TextView) findViewById(R.id.texpt);
            texpt.setText("Elemento buscado:");
            Button bvolver= (Button) findViewById(R.id.bvolver);
            bvolver.setText("Volver");
        }
        if(idioma==2){
            Button bidioma= (Button) findViewById(R.id.bidioma);
            bidioma.setText("ENG");
            TextView texpt= (TextView) findViewById(R.id.texpt);
            texpt.setText("Element searched:");
            Button bvolver= (Button) findViewById(R.id.bvolver);
            bvolver.setText("Return");
        }
        if(idioma==3){
            Button bidioma= (Button) findViewById(R.id.bidioma);
            bidioma.setText("FRA");
            TextView texpt= (TextView) findViewById(R.id.texpt);
            texpt.setText("Elément recherché:");
            Button bvolver= (Button) findViewById(R.id.bvolver);
            bvolver.setText("Retour");
        }
        // The new language is saved before constants and functions are read again, so they pick up
        // its header texts.
        guardaini();
        leectes();
        leofunciones();
        Toast.makeText(getApplicationContext(), lidioma[idioma][48], Toast.LENGTH_SHORT).show();
    }

    /**
     * A notice with a single close button, shown when no permission rationale is offered.
     */
    void horrorcito(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.activity_diadia, null);//la vista
        TextView atitu1        = (TextView) dialogView.findViewById(R.id.atitu);
        Button aboton2        = (Button) dialogView.findViewById(R.id.aboton2);
        aboton2.setVisibility(View.INVISIBLE);
        Button aboton3        = (Button) dialogView.findViewById(R.id.aboton3);
        aboton3.setText(lidioma[idioma][28]);
        TextView adato        = (TextView) dialogView.findViewById(R.id.adato);
        adato.setVisibility(View.INVISIBLE);
        atitu1.setText(lidioma[idioma][73]);
        adato.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        builder.setView(dialogView);
        final AlertDialog alertDialog = builder.create();
        aboton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    void horror(){
        Toast.makeText(getApplicationContext(), lidioma[idioma][73], Toast.LENGTH_LONG).show();
    }
}
