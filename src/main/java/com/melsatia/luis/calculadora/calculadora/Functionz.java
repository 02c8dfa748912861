/*
 * Turns an infix expression string into reverse Polish steps with the shunting-yard method.
 * toStack walks the string once: numbers and the constants x, e and π go straight to an output
 * list, while binary operators, sign changes, function names and parentheses wait on an operator
 * stack ordered by precedencia. funcionEn matches a function spelling at the current position, and
 * esFuncion recognises its written form when a closing parenthesis uncovers it, so the function
 * lands right after its argument. The only state kept between calls is the expression itself, so
 * each call rebuilds the list and the stack from scratch.
 */
package com.melsatia.luis.calculadora.calculadora;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Steps of an expression, as the display writes it, in reverse Polish order (shunting-yard).
 * The fifteen names that desconvierte turns back come out as its Greek letters; a minus that
 * changes the sign comes out as "chs".
 */
public class Functionz {

    // Function names as the keys insert them, longest spellings first, and what each is written as.
    private static final String[][] FUNCIONES = {
            {"sin<sub>o</sub>\u02c9\u00b9", "\u03b1"}, {"cos<sub>o</sub>\u02c9\u00b9", "\u03b2"},
            {"tan<sub>o</sub>\u02c9\u00b9", "\u03c1"}, {"sin<sub>g</sub>\u02c9\u00b9", "\u03b4"},
            {"cos<sub>g</sub>\u02c9\u00b9", "\u03b5"}, {"tan<sub>g</sub>\u02c9\u00b9", "\u03b7"},
            {"sin<sub>o</sub>", "\u03b8"}, {"cos<sub>o</sub>", "\u03bb"}, {"tan<sub>o</sub>", "\u03bc"},
            {"sin<sub>g</sub>", "\u03bd"}, {"cos<sub>g</sub>", "\u03be"}, {"tan<sub>g</sub>", "\u03bf"},
            {"sin\u02c9\u00b9", "\u03c3"}, {"cos\u02c9\u00b9", "\u03c4"}, {"tan\u02c9\u00b9", "\u03c5"},
            {"Sh\u02c9\u00b9", "Sh\u02c9\u00b9"}, {"Ch\u02c9\u00b9", "Ch\u02c9\u00b9"}, {"Th\u02c9\u00b9", "Th\u02c9\u00b9"},
            {"log\u2081\u2080", "log\u2081\u2080"}, {"log\u2082", "log\u2082"},
            {"sin", "sin"}, {"cos", "cos"}, {"tan", "tan"}, {"Sh", "Sh"}, {"Ch", "Ch"}, {"Th", "Th"},
            {"frac", "frac"}, {"int", "int"}, {"abs", "abs"}, {"ln", "ln"},
            {"\u221a", "\u221a"}, {"\u0393", "\u0393"}, {"\u03b6", "\u03b6"}};

    /**
     * These are the binary operators; a '-' that arrives while an operand is expected is taken by
     * the earlier sign-change branch and never reaches this set.
     */
    private static final String OPERADORES = "+-*/^";

    private final String expresion;

    public Functionz(String expresion) {
        this.expresion = expresion;
    }

    /**
     * The steps with the first one on top. Unbalanced parentheses or an unknown symbol throw
     * IllegalArgumentException.
     */
    public Stack<String> toStack() {
        List<String> salida = new ArrayList<>();
        Stack<String> operadores = new Stack<>();
        // True at the start and after an operator, a function name or '(', which is how a sign is
        // told from a subtraction: "-2" yields chs, while "3-2" yields "-".
        boolean esperaOperando = true;
        int i = 0;
        while (i < expresion.length()) {
            char c = expresion.charAt(i);
            // Computed before the branches but only consulted after spaces and digits, so a
            // function spelling starting at i takes priority over the single-character constants
            // x, e and π.
            int funcion = funcionEn(i);
            if (c == ' ') {
                i++;
            } else if (Character.isDigit(c) || c == '.') {
                // A number is a run of digits and dots, optionally followed by E, a sign and more
                // digits. For example, "4E1-x" gives "4E1", and the '-' is then binary because an
                // operand is no longer expected.
                int fin = i;
                while (fin < expresion.length() && (Character.isDigit(expresion.charAt(fin)) || expresion.charAt(fin) == '.')) fin++;
                if (fin < expresion.length() && expresion.charAt(fin) == 'E') {
                    fin++;
                    if (fin < expresion.length() && (expresion.charAt(fin) == '-' || expresion.charAt(fin) == '+')) fin++;
                    while (fin < expresion.length() && Character.isDigit(expresion.charAt(fin))) fin++;
                }
                salida.add(expresion.substring(i, fin));
                esperaOperando = false;
                i = fin;
            } else if (funcion >= 0) {
                // Pushes the written form but advances by the length of the spelling that was
                // matched, since the two can differ.
                operadores.push(FUNCIONES[funcion][1]);
                esperaOperando = true;
                i += FUNCIONES[funcion][0].length();
            } else if (c == 'x' || c == 'e' || c == '\u03c0') {
                salida.add(String.valueOf(c));
                esperaOperando = false;
                i++;
            } else if (c == '(') {
                operadores.push("(");
                esperaOperando = true;
                i++;
            } else if (c == ')') {
                while (!operadores.isEmpty() && !operadores.peek().equals("(")) salida.add(operadores.pop());
                // Reaching an empty stack means no "(" was waiting, so the input has an unmatched
                // ')'.
                if (operadores.isEmpty()) throw new IllegalArgumentException("')' sin '('");
                operadores.pop();
                // This emits a function that was waiting just under its "(", so "sin(30)" gives
                // "30 sin". "chs" is not in FUNCIONES, so a sign stays on the stack here and only
                // leaves later by precedence: "-(2+3)^2" gives "2 3 + 2 ^ chs".
                if (!operadores.isEmpty() && esFuncion(operadores.peek())) salida.add(operadores.pop());
                esperaOperando = false;
                i++;
            } else if (c == '-' && esperaOperando) {
                // esperaOperando is left true, so "--2" stacks two sign changes.
                operadores.push("chs");
                i++;
            } else if (OPERADORES.indexOf(c) >= 0) {
                String op = String.valueOf(c);
                // Equal precedence pops for every operator except ^, which makes "2-3+4" give "2 3
                // - 4 +" (left to right) and "2^3^2" give "2 3 2 ^ ^" (right to left). A function
                // name on top has precedence 5 and is popped by any operator.
                while (!operadores.isEmpty() && !operadores.peek().equals("(")
                        && (precedencia(operadores.peek()) > precedencia(op)
                        || (precedencia(operadores.peek()) == precedencia(op) && !op.equals("^")))) {
                    salida.add(operadores.pop());
                }
                operadores.push(op);
                esperaOperando = true;
                i++;
            } else {
                throw new IllegalArgumentException("S\u00edmbolo desconocido: " + c);
            }
        }
        // Any "(" still on the stack at the end had no matching ')'.
        while (!operadores.isEmpty()) {
            String op = operadores.pop();
            if (op.equals("(")) throw new IllegalArgumentException("'(' sin ')'");
            salida.add(op);
        }
        Stack<String> pila = new Stack<>();
        // Pushing the list from its end leaves the first step on top.
        for (int k = salida.size() - 1; k >= 0; k--) pila.push(salida.get(k));
        return pila;
    }

    // Index in FUNCIONES of the name that starts at i, or -1.
    private int funcionEn(int i) {
        // The first match in table order wins, so any spelling that begins with a shorter one must
        // come before it; otherwise the shorter name would be taken and the rest left as unknown
        // symbols.
        for (int k = 0; k < FUNCIONES.length; k++) if (expresion.startsWith(FUNCIONES[k][0], i)) return k;
        return -1;
    }

    private static boolean esFuncion(String token) {
        for (String[] f : FUNCIONES) if (f[1].equals(token)) return true;
        return false;
    }

    private static int precedencia(String op) {
        if (op.equals("+") || op.equals("-")) return 1;
        if (op.equals("*") || op.equals("/")) return 2;
        if (op.equals("chs")) return 3;
        if (op.equals("^")) return 4;
        // Everything else that can be on top during the comparison, namely the function names,
        // ranks highest.
        return 5;
    }
}
