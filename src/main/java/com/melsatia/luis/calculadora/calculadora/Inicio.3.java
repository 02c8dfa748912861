package com.melsatia.luis.calculadora.calculadora;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Calculator screen. Per-language labels come from lidioma[idioma][n], so every index used here
 * must exist in each language row.
 */
public class Inicio extends Activity {

    /**
     * Indexed as lidioma[idioma][k]. The first index selects the language, the second a text slot.
     */
    String[][] lidioma;
    /**
     * Written to Inicio.dat by guardaini and used as the row index into lidioma.
     */
    int idioma = 1;
    boolean sevenpi= false;
    int expT;
    /**
     * Default value, persisted as the first line of Inicio.dat.
     */
    int cuarentayocho = 55;
    /**
     * Default value, persisted as the second line of Inicio.dat.
     */
    int cuarentaynueve = 20;
    boolean funciona = false;
    boolean dibujable = false;
    boolean chivoeliminacte=false;
    String coeficientespol;
    /**
     * Index 0 is never read by actualizamenoria2, whose loop starts at 1.
     */
    List<String> memos = new ArrayList<>();
    /**
     * Index 0 always holds the "M→" header, so a size above 1 means at least one stored value.
     */
    List<String> memos2 = new ArrayList<>();
    /**
     * Indices 0..2 hold the three label texts lidioma[..][5], [4] and [3]. User constants start at
     * index 3, and only those are saved to disk.
     */
    List<String> memocte = new ArrayList<>();
    /**
     * Delete-spinner contents: positions 0 and 1 are labels, and position i >= 2 is memocte index
     * i+1. Example: memocte [L5,L4,L3,"c","g"] gives [L44,L46,"c","g"].
     */
    final List<String> memocte2 = new ArrayList<>();

    /**
     * Shows the delete list in the on-screen spinner instead of a dialog, and marks the number
     * keys while deletion mode is on.
     */
    void eliminarcte2() {
        final Spinner sc = (Spinner) findViewById(R.id.sexpt);
        View c = findViewById(R.id.vexpt);
        c.setVisibility(View.INVISIBLE);
        sc.setVisibility(View.VISIBLE);
        memocte2.clear();
        memocte2.add(lidioma[this.idioma][44]);
        memocte2.add(lidioma[this.idioma][46]);
        // Starting at 3 skips memocte's labels, keeping the position offset of one against
        // memocte.
        for(int b=3;b<memocte.size();b++){
            memocte2.add(memocte.get(b));
        }
        ArrayAdapter<String> ca4 =new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,memocte2);
        ca4.setDropDownViewResource(R.layout.custom_aux);
        sc.setAdapter(ca4);
        rjeanumeros();
        // Set before verpanel() so that call already sees deletion mode.
        chivoeliminacte=true;
        verpanel();
        sc.setSelection(0);
    }

    /**
     * Dialog to remove one saved constant, or to reset the list to π and e.
     */
    void eliminarcte() {
        AlertDialog.Builder builder =new AlertDialog.Builder(Inicio.this);
        LayoutInflater inflater =getLayoutInflater();
        View dialog_layout=inflater.inflate(R.layout.activity_diaspin,null);
        TextView ti = (TextView) dialog_layout.findViewById(R.id.stitu);
        ti.setText(lidioma[this.idioma][75]);
        Button secancelar =(Button) dialog_layout.findViewById(R.id.sboton3);
        secancelar.setText(lidioma[this.idioma][28]);
        Button sgrabar = (Button) dialog_layout.findViewById(R.id.sboton2);
        sgrabar.setText(lidioma[this.idioma][3]);
        final Spinner belijo = (Spinner) dialog_layout.findViewById(R.id.sdato);
        memocte2.clear();
        memocte2.add(lidioma[this.idioma][44]);
        memocte2.add(lidioma[this.idioma][46]);
        for(int b=3;b<memocte.size();b++){
            memocte2.add(memocte.get(b));
        }
        ArrayAdapter<String> ca4 =new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,memocte2);
        ca4.setDropDownViewResource(R.layout.custom_aux);
        belijo.setAdapter(ca4);
        // Only the save button clears this again. Cancelling leaves it true.
        chivoeliminacte=true;
        belijo.setSelection(0);
        builder.setView(dialog_layout);
        final AlertDialog alertDialog=builder.create();
        sgrabar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chivoeliminacte=false;
                int bien = belijo.getSelectedItemPosition();
                // memocte is rebuilt from scratch: the three labels first, then the surviving
                // constants.
                memocte.clear();
                memocte.add(lidioma[idioma][5]);
                memocte.add(lidioma[idioma][4]);
                memocte.add(lidioma[idioma][3]);
                // Position 1 is the lidioma[..][46] entry. It replaces every user constant with
                // exactly π and e.
                if (bien ==1) {
                    memocte.clear();
                    memocte.add(lidioma[idioma][5]);
                    memocte.add(lidioma[idioma][4]);
                    memocte.add(lidioma[idioma][3]);
                    memocte.add("\u03C0");
                    memocte.add("e");
                    guardarctes();
                    parpadeocte();
                }
                else if (bien >1){
                    // Copies every constant back except the chosen one. Example: choosing "g" at
                    // position 3 in [L44,L46,"c","g"] leaves memocte [L5,L4,L3,"c"] and shows
                    // lidioma[..][76]+"g".
                    for (int f = 2; f < memocte2.size(); f++) {
                        int b= f;
                        if(bien != b){
                            memocte.add(memocte2.get(b));
                        }else{
                            Toast.makeText(getApplicationContext(),lidioma[idioma][76]+memocte2.get(b), Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Rewrites the file after removal, so the deleted constant is also gone on
                    // disk.
                    guardarctes();
                    parpadeocte();
                }
                alertDialog.dismiss();
            }
        });
        secancelar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getApplicationContext(), lidioma[idioma][58], Toast.LENGTH_SHORT).show();
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
        return;
    }

    /**
     * Marks only the number-entry keys, including bmenos, which rojear leaves alone.
     */
    void rjeanumeros(){
        ((Button) findViewById(R.id.b_ac)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.b_del)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.b1)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.b2)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.b3)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.b4)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.b5)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.b6)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.b7)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.b8)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.b9)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.b0)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.bpunto)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.bE)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.bmenos)).setBackgroundResource(R.drawable.xnulog);

    }

    /**
     * Greys out operator and function keys. desrojear restores each background, including the five
     * it only restores under a flag.
     */
    void rojear(){
        ((Button) findViewById(R.id.bmax)).setBackgroundResource(R.drawable.xnulog);
        ((Spinner) findViewById(R.id.bmin)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.brad)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.bmas)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.bpor)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.bdiv)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.babre)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.bpecha)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.bele)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.braiz)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.bsen)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.bcos)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.btan)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.binvtri)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.bhyp)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.bln)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.blog)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.blg2)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.bfac)).setBackgroundResource(R.drawable.xnulo);
        ((Button) findViewById(R.id.bnpi)).setBackgroundResource(R.drawable.xnulo);
        ((Button) findViewById(R.id.bxx)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.b_x)).setBackgroundResource(R.drawable.xnulo);
        ((Spinner) findViewById(R.id.botros)).setBackgroundResource(R.drawable.xnulo);
        ((Button) findViewById(R.id.bigual)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.bfin)).setBackgroundResource(R.drawable.xnulo);
        ((Spinner) findViewById(R.id.bfout)).setBackgroundResource(R.drawable.xnulo);
        ((Button) findViewById(R.id.bdibuja)).setBackgroundResource(R.drawable.xnulo);
        ((Button) findViewById(R.id.btaylor)).setBackgroundResource(R.drawable.xnulo);

        ((Button) findViewById(R.id.bint)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.babs)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.bans)).setBackgroundResource(R.drawable.xnulog);
        ((Button) findViewById(R.id.letramenos)).setBackgroundResource(R.drawable.xnulo);
        ((Button) findViewById(R.id.bidioma)).setBackgroundResource(R.drawable.xnulo);
        ((Button) findViewById(R.id.libro)).setBackgroundResource(R.drawable.xnulo);
    }

    /**
     * Restores the normal key backgrounds. Keys behind a false flag keep whatever they had, such
     * as rojear's xnulo.
     */
    void desrojear(){
        ((Button) findViewById(R.id.bmax)).setBackgroundResource(R.drawable.especial);
        // With only the "M→" header there is nothing to recall, so the spinner is left as it was.
        if(memos2.size()>1) {
            ((Spinner) findViewById(R.id.bmin)).setBackgroundResource(R.drawable.especial);
        }
        ((Button) findViewById(R.id.brad)).setBackgroundResource(R.drawable.especial);
        ((Button) findViewById(R.id.bmas)).setBackgroundResource(R.drawable.operador);
        ((Button) findViewById(R.id.bmenos)).setBackgroundResource(R.drawable.operador);
        ((Button) findViewById(R.id.bpor)).setBackgroundResource(R.drawable.operador);
        ((Button) findViewById(R.id.bdiv)).setBackgroundResource(R.drawable.operador);
        ((Button) findViewById(R.id.babre)).setBackgroundResource(R.drawable.operador);
        ((Button) findViewById(R.id.bpecha)).setBackgroundResource(R.drawable.operador);
        ((Button) findViewById(R.id.bele)).setBackgroundResource(R.drawable.operador);

        ((Button) findViewById(R.id.braiz)).setBackgroundResource(R.drawable.funciones);
        ((Button) findViewById(R.id.bsen)).setBackgroundResource(R.drawable.funciones);
        ((Button) findViewById(R.id.bcos)).setBackgroundResource(R.drawable.funciones);
        ((Button) findViewById(R.id.btan)).setBackgroundResource(R.drawable.funciones);
        ((Button) findViewById(R.id.binvtri)).setBackgroundResource(R.drawable.especial);
        ((Button) findViewById(R.id.bhyp)).setBackgroundResource(R.drawable.especial);
        ((Button) findViewById(R.id.bln)).setBackgroundResource(R.drawable.funciones);
        ((Button) findViewById(R.id.blog)).setBackgroundResource(R.drawable.funciones);
        ((Button) findViewById(R.id.blg2)).setBackgroundResource(R.drawable.funciones);
        ((Button) findViewById(R.id.bfac)).setBackgroundResource(R.drawable.funciones);
        // bnpi is restored only while sevenpi is true.
        if(sevenpi){((Button) findViewById(R.id.bnpi)).setBackgroundResource(R.drawable.especial);}
        ((Button) findViewById(R.id.bxx)).setBackgroundResource(R.drawable.xxx);
        ((Button) findViewById(R.id.b_x)).setBackgroundResource(R.drawable.xxx);
        ((Spinner) findViewById(R.id.botros)).setBackgroundResource(R.drawable.numero);
        ((Button) findViewById(R.id.bigual)).setBackgroundResource(R.drawable.igual);
        // bfin is restored only while funciona is true.
        if(funciona){((Button) findViewById(R.id.bfin)).setBackgroundResource(R.drawable.xxx);}
        ((Spinner) findViewById(R.id.bfout)).setBackgroundResource(R.drawable.xxx);
        // bdibuja and btaylor are restored only while dibujable is true.
        if(dibujable){((Button) findViewById(R.id.bdibuja)).setBackgroundResource(R.drawable.xxx);}
        if(dibujable){((Button) findViewById(R.id.btaylor)).setBackgroundResource(R.drawable.xxx);}

        ((Button) findViewById(R.id.b_ac)).setBackgroundResource(R.drawable.nar);
        ((Button) findViewById(R.id.b_del)).setBackgroundResource(R.drawable.nar);
        ((Button) findViewById(R.id.b1)).setBackgroundResource(R.drawable.numero);
        ((Button) findViewById(R.id.b2)).setBackgroundResource(R.drawable.numero);
        ((Button) findViewById(R.id.b3)).setBackgroundResource(R.drawable.numero);
        ((Button) findViewById(R.id.b4)).setBackgroundResource(R.drawable.numero);
        ((Button) findViewById(R.id.b5)).setBackgroundResource(R.drawable.numero);
        ((Button) findViewById(R.id.b6)).setBackgroundResource(R.drawable.numero);
        ((Button) findViewById(R.id.b7)).setBackgroundResource(R.drawable.numero);
        ((Button) findViewById(R.id.b8)).setBackgroundResource(R.drawable.numero);
        ((Button) findViewById(R.id.b9)).setBackgroundResource(R.drawable.numero);
        ((Button) findViewById(R.id.b0)).setBackgroundResource(R.drawable.numero);
        ((Button) findViewById(R.id.bpunto)).setBackgroundResource(R.drawable.numero);
        ((Button) findViewById(R.id.bE)).setBackgroundResource(R.drawable.numero);
        ((Button) findViewById(R.id.bmenos)).setBackgroundResource(R.drawable.operador);

        ((Button) findViewById(R.id.bint)).setBackgroundResource(R.drawable.funciones);
        ((Button) findViewById(R.id.babs)).setBackgroundResource(R.drawable.funciones);
        ((Button) findViewById(R.id.babs)).setBackgroundResource(R.drawable.funciones);
        ((Button) findViewById(R.id.bans)).setBackgroundResource(R.drawable.especial);
        ((Button) findViewById(R.id.letramenos)).setBackgroundResource(R.drawable.menomeno);
        ((Button) findViewById(R.id.bidioma)).setBackgroundResource(R.drawable.especial);
        ((Button) findViewById(R.id.libro)).setBackgroundResource(R.drawable.instrucciones);
    }

    /**
     * Lenient number parse. Input is never rejected; anything unreadable becomes 0.
     */
    public double cuantoes(String x){
        double a=0;
        // Accepts a decimal comma: "3,5" becomes 3.5. "1,234,5" becomes "1.234.5", fails to parse
        // and yields 0.
        String xx=x.replaceAll(",",".");
        try{
            a=Double.parseDouble(xx);
        }catch (NumberFormatException e){
            a=0;
        }
        // Double.parseDouble accepts "NaN", so this maps it to 0 too. Infinity is passed through.
        if(Double.isNaN(a)){a=0;}
        return a;
    }

    /**
     * Rebuilds the memory-recall spinner from memos, then blinks it to signal the change.
     */
    void actualizamenoria2(){
        memos2.clear();
        memos2.add("M\u2192");
        int lon=memos.size();
        // Skips memos[0].
        for(int b=1;b < lon;b++){
            double d =cuantoes(memos.get(b));
            double e =resultado3(d);
            String x= Double.toString(e);
            // Entries that parse to 0, including unreadable ones, are left out of the recall list.
            if(d!=0){
                memos2.add(x);
            }
        }
        Spinner ca=(Spinner) findViewById(R.id.bmin);
        ArrayAdapter<String> ca2 =new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,memos2);
        ca2.setDropDownViewResource(R.layout.custom_m);
        ca.setAdapter(ca2);
        // Position 0 is the header, so nothing is recalled just by refreshing.
        ca.setSelection(0);
        parpadeo();
    }

    /**
     * Blinks bmin twice over 500–800 ms. The last step must set the same background desrojear
     * uses, or the key stays in the "down" look.
     */
    void parpadeo(){
        // The no-argument Handler binds to the calling thread's Looper, so this must run on the UI
        // thread. Each call queues its own four steps.
        Handler handler =new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((Spinner) findViewById(R.id.bmin)).setBackgroundResource(R.drawable.down);
            }
        },500);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((Spinner) findViewById(R.id.bmin)).setBackgroundResource(R.drawable.especial);
            }
        },600);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((Spinner) findViewById(R.id.bmin)).setBackgroundResource(R.drawable.down);
            }
        },700);
        // Runs 800 ms after the call, and overwrites any background set in between, including
        // rojear's grey.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((Spinner) findViewById(R.id.bmin)).setBackgroundResource(R.drawable.especial);
                ((Spinner) findViewById(R.id.bmin)).setBackgroundResource(R.drawable.especial);
            }
        },800);
    }

    /**
     * Same blink for binvtri, ending on especial as desrojear does.
     */
    void parpadeoinv(){
        Handler handler =new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                (findViewById(R.id.binvtri)).setBackgroundResource(R.drawable.down);
            }
        },500);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                (findViewById(R.id.binvtri)).setBackgroundResource(R.drawable.especial);
            }
        },600);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                (findViewById(R.id.binvtri)).setBackgroundResource(R.drawable.down);
            }
        },700);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                (findViewById(R.id.binvtri)).setBackgroundResource(R.drawable.especial);
            }
        },800);
    }

    /**
     * Same blink for bhyp, ending on especial.
     */
    void parpadeohyp(){
        Handler handler =new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                (findViewById(R.id.bhyp)).setBackgroundResource(R.drawable.down);
            }
        },500);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                (findViewById(R.id.bhyp)).setBackgroundResource(R.drawable.especial);
            }
        },600);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                (findViewById(R.id.bhyp)).setBackgroundResource(R.drawable.down);
            }
        },700);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                (findViewById(R.id.bhyp)).setBackgroundResource(R.drawable.especial);
            }
        },800);
    }

    /**
     * Same blink for bfout, ending on xxx, its normal background.
     */
    void parpadeofx(){
        Handler handler =new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                (findViewById(R.id.bfout)).setBackgroundResource(R.drawable.down);
            }
        },500);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                (findViewById(R.id.bfout)).setBackgroundResource(R.drawable.xxx);
            }
        },600);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                (findViewById(R.id.bfout)).setBackgroundResource(R.drawable.down);
            }
        },700);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                (findViewById(R.id.bfout)).setBackgroundResource(R.drawable.xxx);
            }
        },800);
    }

    /**
     * Same blink for botros, ending on numero, its normal background.
     */
    void parpadeocte(){
        Handler handler =new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                (findViewById(R.id.botros)).setBackgroundResource(R.drawable.down);
            }
        },500);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                (findViewById(R.id.botros)).setBackgroundResource(R.drawable.numero);
            }
        },600);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                (findViewById(R.id.botros)).setBackgroundResource(R.drawable.down);
            }
        },700);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                (findViewById(R.id.botros)).setBackgroundResource(R.drawable.numero);
            }
        },800);
    }

    /**
     * Overwrites Constantes.dat with one constant per line, then refreshes the constant adapters.
     */
    void guardarctes(){
        // Write errors are swallowed. The file may be missing or partial, and adaptactes still
        // runs.
        try {
            File fichctes =new File(getFilesDir().getAbsolutePath()+"/Constantes.dat");
            OutputStreamWriter fscoctes=new OutputStreamWriter(new FileOutputStream(fichctes));
            // Starts at 3 so the three label entries are never written. With only the labels, the
            // file ends up empty.
            for(int a=3;a<memocte.size();a++){
                fscoctes.write(memocte.get(a) +"\n");
            }
            fscoctes.close();
        } catch(Exception e){
        }
        adaptactes();
    }

    /**
     * Saves settings as five newline-separated lines with no trailing newline. The order below is
     * the file layout.
     */
    void guardaini(){
        try {
            File fic =new File(getFilesDir(),"Inicio.dat");
            OutputStreamWriter fsco=new OutputStreamWriter(new FileOutputStream(fic));
            // A null coeficientespol is written as the text "null". With defaults and expT 0, the
            // file starts "55\n20\n1\n".
            fsco.write(Integer.toString(cuarentayocho) +"\n"+Integer.toString(cuarentaynueve) +"\n"+Integer.toString(idioma)+"\n"+coeficientespol+"\n"+Integer.toString(expT));
            fsco.close();
        } catch(Exception e){
        }
    }
}
